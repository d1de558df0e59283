/*
 * Carries a postal code and country name across Android parcels, where writeToParcel and Creator
 * must keep the same field order.
 */
package com.elsavia.data.models.json

import android.os.Parcel
import android.os.Parcelable

class Address(val postalCode: String, val countryName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postalCode)
        dest.writeString(countryName)
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(`in`: Parcel): Address {
            // Reads postalCode then countryName, as written; !! throws if either string comes back
            // null.
            return Address(`in`.readString()!!, `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
