/*
 * Describes an image by URL, optional alt text, size and thumbnails, and writes it into a Parcel
 * field by field, storing the thumbnails as a count followed by each one.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class YextImageBodyDTO(
    val url: String,
    val alternateText: String?,
    val width: Long,
    val height: Long,
    val sourceUrl: String,
    val thumbnails: ArrayList<YextStoreThumbnailsDTO>
) : Parcelable {

    /**
     * The !! calls hold only because url and sourceUrl are declared non-null and so are written as
     * real strings.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readLong(),
        source.readLong(),
        source.readString()!!,
        source.readInt().let { count ->
            ArrayList<YextStoreThumbnailsDTO>(count).also {
                for (i in 0 until count) it.add(YextStoreThumbnailsDTO.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(alternateText)
        writeLong(width)
        writeLong(height)
        writeString(sourceUrl)
        // The size goes first so the constructor knows how many thumbnails to read: a size of 2 is
        // followed by two thumbnails, and 0 reads back as an empty list.
        writeInt(thumbnails.size)
        thumbnails.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YextImageBodyDTO> = object : Parcelable.Creator<YextImageBodyDTO> {
            override fun createFromParcel(source: Parcel): YextImageBodyDTO = YextImageBodyDTO(source)
            override fun newArray(size: Int): Array<YextImageBodyDTO?> = arrayOfNulls(size)
        }
    }

}
