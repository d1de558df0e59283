/*
 * CompanyAddressInfo is a company postal address that can be passed between Android components.
 * writeToParcel writes its nine strings in declaration order, and the companion CREATOR reads them
 * back in that same order. toString gives a short single-line form.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class CompanyAddressInfo(
    val address: String,
    val cedexCode: String?,
    val cedexLabel: String?,
    val city: String,
    val cityCode: String?,
    val complement: String?,
    val countryCode: String?,
    val postalBox: String?,
    val zipCode: String
) : Parcelable {

    /**
     * Only address, zipCode and city are shown, in that order. For address "A", zipCode "Z" and
     * city "C" the result is "A Z C", and the optional fields never appear.
     */
    override fun toString(): String = "$address $zipCode $city"

    /** --------------------------------------------------------------------------------------------
     * PARCELABLE
     * -------------------------------------------------------------------------------------------- */

    override fun describeContents(): Int = 0

    /**
     * Nullable fields are written directly because writeString accepts null. The write sequence
     * has to mirror the argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(cedexCode)
        dest.writeString(cedexLabel)
        dest.writeString(city)
        dest.writeString(cityCode)
        dest.writeString(complement)
        dest.writeString(countryCode)
        dest.writeString(postalBox)
        dest.writeString(zipCode)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field for Android to find.
     * address, city and zipCode are asserted non-null with !!, so a null in any of those slots
     * throws.
     */
    companion object CREATOR : Parcelable.Creator<CompanyAddressInfo> {
        override fun createFromParcel(parcel: Parcel) = CompanyAddressInfo(
            address = parcel.readString()!!,
            cedexCode = parcel.readString(),
            cedexLabel = parcel.readString(),
            city = parcel.readString()!!,
            cityCode = parcel.readString(),
            complement = parcel.readString(),
            countryCode = parcel.readString(),
            postalBox = parcel.readString(),
            zipCode = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<CompanyAddressInfo?> = arrayOfNulls(size)
    }
}
