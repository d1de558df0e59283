/*
 * Flattens a billing address into an Android Parcel as nine strings and rebuilds it in the same
 * order; six fields are required and the three company fields may be null.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(
    val givenName: String,
    val familyName: String,
    val streetAddress: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val companyName: String?,
    val companyType: String?,
    val companyCategory: String?
) : Parcelable {
    /**
     * Reads strings in the order writeToParcel writes them; the !! on the first six throws if any
     * of them comes back null, and a reordered write would fail or swap fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(streetAddress)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(country)
        // Company fields may be null, so the constructor reads them without !!.
        parcel.writeString(companyName)
        parcel.writeString(companyType)
        parcel.writeString(companyCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingAddress> {
        override fun createFromParcel(parcel: Parcel): BillingAddress {
            return BillingAddress(parcel)
        }

        override fun newArray(size: Int): Array<BillingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
