/*
 * Holds three non-null strings: a label, a store_id and a business_id.
 */
package com.elsavia.catalog.models.apnl

data class Store(
    val label: String,
    val store_id: String,
    val business_id: String
)
