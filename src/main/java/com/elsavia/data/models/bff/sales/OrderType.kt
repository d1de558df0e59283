/*
 * Lists three order kinds; their declaration order sets each ordinal.
 */
package com.elsavia.data.models.bff.sales

enum class OrderType {
    PENDING, LIGHT, COMPLETED
}
