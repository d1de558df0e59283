/*
 * Immutable value that groups a device's identifiers, buying date, optional header and required
 * content.
 */
package com.elsavia.feature.durablife.modelui.entities

import org.threeten.bp.OffsetDateTime

/**
 * The generated equals, hashCode and copy cover all seven constructor fields, and only
 * supportCaseId and header accept null.
 */
data class DeviceUi(
    val reference: String,
    val saleId: String,
    val supportCaseId: String?,
    val saleLineItemId: String,
    val buyingDate: OffsetDateTime,
    val header: DeviceHeaderUi?,
    val content: DeviceContentUi
)
