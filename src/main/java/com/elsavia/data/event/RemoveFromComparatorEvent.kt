/*
 * Carries an optional offer id and a removeAll flag that defaults to false.
 */
package com.elsavia.data.event

data class RemoveFromComparatorEvent(
    val offerId: String? = null,
    val removeAll: Boolean = false
)
