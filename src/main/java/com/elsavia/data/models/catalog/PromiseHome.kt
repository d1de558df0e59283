/*
 * Every field defaults to null, so callers may supply any subset by name.
 */
package com.elsavia.data.models.catalog

data class PromiseHome(
    val unavailabilityMessage: Int? = null,
    val deliveryMessage: Int? = null,
    val deliveryArgument1: String? = null,
    val deliveryArgument2: String? = null,
    val isFree: Boolean? = null,
    val cost: String? = null
)
