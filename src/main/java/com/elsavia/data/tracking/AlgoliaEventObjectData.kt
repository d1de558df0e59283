/*
 * Holds optional query ID, price, discount and quantity for one event object.
 */
package com.elsavia.data.tracking

data class AlgoliaEventObjectData(
    val queryID: String? = null,
    val price: Double?,
    val discount: Double?,
    val quantity: Int?
)
