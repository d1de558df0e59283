/*
 * All four fields default to null, allowing named partial construction.
 */
package com.elsavia.data.models.catalog

data class PromiseStore(
    val unavailabilityMessage: Int? = null,
    val delayMessage: Int? = null,
    val delayArgument: String? = null,
    val storeName: String? = null
)
