/*
 * Parcels a live shopping entry in a fixed order: status by enum name, URL, optional start date,
 * then thumbnail URL.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.graphql.type.LiveStatus

import org.threeten.bp.LocalDateTime

data class LiveShopping(
    val status: LiveStatus,
    val url: String,
    val startDate: LocalDateTime?,
    val thumbnailUrl: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(status.name)
            writeString(url)
            // Java serialization also encodes null, so this field needs no presence flag; the
            // reader casts the result back to LocalDateTime?.
            writeSerializable(startDate)
            writeString(thumbnailUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveShopping> {
        override fun createFromParcel(parcel: Parcel) = LiveShopping(
            LiveStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readSerializable() as LocalDateTime?,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<LiveShopping?> = arrayOfNulls(size)
    }
}
