/*
 * Holds a category's title, accessibility description, image and URL, all nullable, and sends them
 * through a Parcel as four strings. CREATOR rebuilds the object through the private constructor.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class AemCategory (
    val title: String?,
    val descriptifAccessibility: String?,
    val image: String?,
    val url: String?
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0
    /**
     * Writes the four strings in declaration order, and the Parcel constructor reads them back by
     * position, so any reordering has to be made on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(descriptifAccessibility)
        dest.writeString(image)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AemCategory> = object : Parcelable.Creator<AemCategory> {
            override fun createFromParcel(source: Parcel): AemCategory = AemCategory(source)
            override fun newArray(size: Int): Array<AemCategory?> = arrayOfNulls(size)
        }
    }
}
