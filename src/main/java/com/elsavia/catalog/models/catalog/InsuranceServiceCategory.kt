/*
 * Parcelable category code that groups a list of insurance services.
 */
package com.elsavia.catalog.models.catalog

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsuranceServiceCategory(
    override val code: String,
    override val services: List<InsuranceService>): ServiceCategory<InsuranceService>
