/*
 * Round-trips a delivery address made of three optional strings through an Android Parcel, in a
 * fixed field order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class DeliveryAddress(
    val streetAddress: String?,
    val postalCode: String?,
    val addressLocality: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, street, postal code, then locality; a string
     * written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Changing this order without changing the constructor swaps fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress)
        parcel.writeString(postalCode)
        parcel.writeString(addressLocality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            return DeliveryAddress(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
