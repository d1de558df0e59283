/*
 * Lets a store address made of five strings be passed between Android components through a Parcel.
 * The secondary constructor rebuilds it from a Parcel, writeToParcel flattens it, and CREATOR is
 * the static hook Android uses to rebuild it. Both directions must handle the fields in the same
 * order.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextAddressDTO(
    val line1: String,
    val line2: String,
    val city: String,
    val postalCode: String,
    val countryCode: String
): Parcelable {

    /**
     * Reads the strings back in the order writeToParcel wrote them. A null read fails the non-null
     * assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YextAddressDTO> = object : Parcelable.Creator<YextAddressDTO> {
            override fun createFromParcel(parcel: Parcel): YextAddressDTO = YextAddressDTO(parcel)

            override fun newArray(size: Int): Array<YextAddressDTO?> = arrayOfNulls(size)
        }
    }
}
