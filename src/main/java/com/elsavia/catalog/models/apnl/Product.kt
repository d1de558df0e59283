/*
 * Wraps one non-null code_product string, keeping its snake_case name as the property name.
 */
package com.elsavia.catalog.models.apnl

data class Product(
    val code_product: String
)
