/*
 * Holds an optional image string and deeplink string and makes them Parcelable; either one may be
 * null.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val image: String?,
    val deeplink: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; there is no !!, so a null written
     * for either field reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(deeplink)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(parcel)
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }
}
