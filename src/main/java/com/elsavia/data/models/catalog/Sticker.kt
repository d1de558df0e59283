/*
 * Holds a catalog sticker's texts, validity dates, links and text lines, and lets Android pass it
 * between components as a Parcelable. The reading constructor consumes values in the order
 * writeToParcel emits them, and CREATOR sends framework unparceling to that constructor.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class Sticker(
    val code: String?,
    val title: String?,
    val label: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val url: String?,
    val imageUrl: String?,
    val lines: List<String>
) : Parcelable {

    /**
     * Parcel fields carry no names, so these reads must stay in the same order as the writes
     * below; reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() as List<String>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(label)
        // Dates travel as Java-serialized objects, and a null date round-trips as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        // Read back by createStringArrayList as a new list, so an empty list comes back empty.
        parcel.writeStringList(lines)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(parcel)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }
}
