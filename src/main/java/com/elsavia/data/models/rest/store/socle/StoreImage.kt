/*
 * Parcelable image reference with optional alt text and a required URL, also read and written
 * inline inside StoreDestock's parcel.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreImage(val alternateText: String?,
                      val url: String) : Parcelable {
    /**
     * The !! relies on writeToParcel writing the non-null url second; if that slot holds null, !!
     * throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alternateText)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreImage> {
        override fun createFromParcel(parcel: Parcel): StoreImage {
            return StoreImage(parcel)
        }

        override fun newArray(size: Int): Array<StoreImage?> {
            return arrayOfNulls(size)
        }
    }
}
