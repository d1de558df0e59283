/*
 * Parcelable warranty offer that fills the Service contract and adds an integer duration.
 */
package com.elsavia.catalog.models.catalog

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WarrantyService(
    override val offerId: String,
    override val label: String,
    override val shortDescription: String,
    override val longDescription: String?,
    override val price: ServicePrice,
    val duration: Int,
) : Service
