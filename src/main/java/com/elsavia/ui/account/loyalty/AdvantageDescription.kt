/*
 * Holds one or two label ids, where the second id is optional and defaults to null.
 */
package com.elsavia.ui.account.loyalty

data class AdvantageDescription(
    val firstLabelId: Int,
    val secondLabelId: Int? = null,
)
