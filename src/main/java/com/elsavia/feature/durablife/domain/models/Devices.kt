package com.elsavia.feature.durablife.domain.models

/**
 * Durablife device summary
 */
data class Devices(
    val nbPurchases: Int,
    val mayHasMoreItems: Boolean,
    val items: List<Device>
)
