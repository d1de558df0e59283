/*
 * Describes one thumbnail by URL, width and height, as a Parcelable so it can be passed between
 * Android components.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextStoreThumbnailsDTO(
    val url: String,
    val width: Long,
    val height: Long

):Parcelable{

    /**
     * Reads the URL, then width, then height, matching the write order; a null URL throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeLong(width)
        parcel.writeLong(height)

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YextStoreThumbnailsDTO> {
        override fun createFromParcel(parcel: Parcel): YextStoreThumbnailsDTO {
            return YextStoreThumbnailsDTO(parcel)
        }

        override fun newArray(size: Int): Array<YextStoreThumbnailsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
