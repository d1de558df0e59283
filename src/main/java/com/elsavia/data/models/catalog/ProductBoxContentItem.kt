/*
 * Holds an optional label and value pair and carries it through a Parcel as two strings.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductBoxContentItem(
    val label: String? = null,
    val value: String? = null
) : Parcelable {

    /**
     * No presence flags are needed here, because writeString accepts null and readString returns
     * it, so a missing label or value round-trips as null. Reading must keep label before value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductBoxContentItem> {
            override fun createFromParcel(parcel: Parcel): ProductBoxContentItem {
                return ProductBoxContentItem(
                    label = parcel.readString(),
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductBoxContentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
