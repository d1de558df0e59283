/*
 * Describes one device tied to a sale line, with its display data, purchase timestamp with offset,
 * warranty, and a support case that may be absent.
 */
package com.elsavia.feature.durablife.domain.models

import org.threeten.bp.OffsetDateTime

data class Device(
    val saleId: String,
    val saleLineItemId: String,
    val imgUrl: String,
    val brand: String,
    val name: String,
    val reference: String,
    val buyingDate: OffsetDateTime,
    val warranty: DeviceWarranty,
    val supportCase: SupportCase?
)
