package com.elsavia.ui.account.loyalty

// Define data class for the next tier offer content
data class NextTierOffer(
    val offerTitle: String,
    val iconRes: Int,
    val advantages: List<AdvantageDescription>
)
