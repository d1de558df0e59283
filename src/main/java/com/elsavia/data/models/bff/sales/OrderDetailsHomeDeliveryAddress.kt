/*
 * Holds a recipient's name, contact and postal details as seven nullable strings, and copies them
 * to and from a Parcel. Values are read back by position alone, so both methods must keep the same
 * order. OrderDetailsHomeDelivery inlines these strings into its own Parcel, so adding or moving a
 * field here shifts everything it reads afterwards.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsHomeDeliveryAddress(
    val givenName: String?,
    val familyName: String?,
    val email: String?,
    val phoneNumber: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val addressLocality: String?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null string is written as null and read back as null, so every field can be missing.
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(streetAddress)
        parcel.writeString(postalCode)
        parcel.writeString(addressLocality)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailsHomeDeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsHomeDeliveryAddress {
            return OrderDetailsHomeDeliveryAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsHomeDeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
