/*
 * Warranty service category that pairs a code and its services with an optional legal warranty,
 * which can be reassigned.
 */
package com.elsavia.catalog.models.catalog

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WarrantyServiceCategory(
    override val code: String,

    override val services: List<WarrantyService>,

    var legalWarranty: LegalWarranty?
) : ServiceCategory<WarrantyService>
