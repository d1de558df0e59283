/*
 * Parcelable insurance offer that fills the shared Service fields and adds an integer duration.
 */
package com.elsavia.catalog.models.catalog

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsuranceService(
    override val offerId: String,
    override val label: String,
    override val shortDescription: String,
    override val longDescription: String?,
    override val price: ServicePrice,
    val duration: Int) : Service
