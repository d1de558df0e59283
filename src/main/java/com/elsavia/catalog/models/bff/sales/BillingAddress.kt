/*
 * Carries the billing person's name and full postal address, plus optional company details, as a
 * parcelable value.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only the three company fields may be null; every other field is required.
 */
@Parcelize
data class BillingAddress(
    val givenName: String,
    val familyName: String,
    val streetAddress: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val companyName: String?,
    val companyType: String?,
    val companyCategory: String?,
): Parcelable
