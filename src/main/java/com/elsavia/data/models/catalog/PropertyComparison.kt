/*
 * Parcels a nullable display value and a required label as two strings, read back in the order
 * they were written.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class PropertyComparison(
    val displayValue: String?,
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayValue)
        dest.writeString(label)
    }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PropertyComparison> {
            override fun createFromParcel(parcel: Parcel): PropertyComparison =
                PropertyComparison(
                    parcel.readString(),
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<PropertyComparison?> = arrayOfNulls(size)
        }
    }
}
