/*
 * Holds what a device detail screen shows; actions and supportCases are ImmutableList, which
 * cannot change once built, while header, ids and dates may be null.
 */
package com.elsavia.feature.durablife.modelui.entities

import kotlinx.collections.immutable.ImmutableList

data class DeviceDetailUi(
    val reference: String,
    val saleLineItemId: String?,
    val folderId: String?,
    val header: DeviceHeaderUi?,
    val content: DeviceContentUi,
    val buyingDate: String?,
    val warrantyDate: String?,
    val actions: ImmutableList<ActionItemUi>,
    val supportCases: ImmutableList<SupportCaseUi>
)
