/*
 * Holds a list of image strings, an optional Durability and an optional string, and moves them
 * through an Android Parcel. writeToParcel and Creator.createFromParcel must use the same field
 * order: the images, then a presence flag that is followed by Durability only when set, then the
 * string.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class MediaSummary(
    override val images: List<String>,
    val durability: Durability? = null,
    val energeticArrow: String? = null
) : MediaBase, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeStringList(images)
        // A leading int marks whether the optional value follows
        if (durability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            durability.writeToParcel(dest, flags)
        }
        dest.writeString(energeticArrow)
    }

    class Creator : Parcelable.Creator<MediaSummary> {
        /**
         * Reads the fields in the same order that writeToParcel wrote them. The image list is
         * asserted non-null, so a parcel that holds a null list there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = MediaSummary(
            parcel.createStringArrayList()!!,
            if (parcel.readInt() == 0) null else Durability.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaSummary?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSummary> = Creator()
    }
}
