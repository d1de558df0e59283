/*
 * Lightweight device reference that SupportCase holds, with identity and display fields.
 */
package com.elsavia.feature.durablife.domain.models

data class DeviceLight(
    val saleId: String,
    val reference: String,
    val brand: String,
    val name: String,
    val imgUrl: String
)
