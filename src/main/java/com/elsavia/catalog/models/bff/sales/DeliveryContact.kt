/*
 * Carries the name and contact channels of the person receiving a delivery, as a parcelable value.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import io.michaelrocks.libphonenumber.android.Phonenumber
import kotlinx.android.parcel.Parcelize

/**
 * The phone number is kept as a parsed libphonenumber object, not raw text.
 */
@Parcelize
data class DeliveryContact(
    val title: String?,
    val givenName: String,
    val familyName: String,
    val phoneNumber: Phonenumber.PhoneNumber?,
    val email: String?,
) : Parcelable
