/*
 * Pairs a label with a value and makes it Parcelable, so it can travel through an Android Parcel,
 * for example inside a Bundle.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

data class CompanyType(
    val label: String,
    val value: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; the !! throws if either one comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyType> {
        override fun createFromParcel(parcel: Parcel): CompanyType {
            return CompanyType(parcel)
        }

        override fun newArray(size: Int): Array<CompanyType?> {
            return arrayOfNulls(size)
        }
    }
}
