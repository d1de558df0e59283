/*
 * Describes one breadcrumb entry with a label, a level and an optional path slug, parcelled in a
 * fixed order as string, int, string.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class BreadCrumb(
        val label: String,
        val level: Int,
        val siteUrlPathSlug: String?
) : Parcelable {
    /**
     * The label is read back with !!, so it must never be written as null. The slug can come back
     * as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(level)
        parcel.writeString(siteUrlPathSlug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreadCrumb> {
        override fun createFromParcel(parcel: Parcel): BreadCrumb {
            return BreadCrumb(parcel)
        }

        override fun newArray(size: Int): Array<BreadCrumb?> {
            return arrayOfNulls(size)
        }
    }

}
