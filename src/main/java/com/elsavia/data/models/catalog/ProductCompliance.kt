/*
 * Carries three compliance text fields between Android components through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the strings in the same order: subtitle, then title,
 * then value.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductCompliance(
    val subtitle: String,
    val title: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(subtitle)
        writeString(title)
        writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductCompliance> {
            // Reads the strings back in the order they were written, and each !! throws if the
            // parcel yields null at that position.
            override fun createFromParcel(parcel: Parcel): ProductCompliance = ProductCompliance(
                subtitle = parcel.readString()!!,
                title = parcel.readString()!!,
                value = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProductCompliance?> = arrayOfNulls(size)
        }
    }
}
