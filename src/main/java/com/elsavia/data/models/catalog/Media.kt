/*
 * Parcels a product's media: image and video string lists, an optional energetic arrow string, and
 * optional repairability and durability records. It meets MediaBase through images. Each optional
 * record is preceded by a 1 or 0 presence flag, and createFromParcel reads every field in exactly
 * the order written.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Media(
    override val images: List<String>,
    val energeticArrow: String?,
    val videos: List<String>,
    val repairability: Repairability?,
    val durability: Durability? = null,
) : MediaBase, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(images)
        dest.writeString(energeticArrow)
        dest.writeStringList(videos)
        // Writing 1 and then the record, or only 0, lets the reader skip
        // Repairability.createFromParcel when the value is null.
        repairability?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        durability?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {

        /**
         * The flags are read inline, in argument order, so each flag is consumed just before its
         * record.
         */
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Repairability.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Durability.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
