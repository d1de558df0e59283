package com.elsavia.feature.durablife.domain.models

/**
 * Durablife device Detail and history
 */
data class DeviceDetail(
    val device: Device?,
    val actions: List<ActionItem>,
    val history: List<SupportCase>
)
