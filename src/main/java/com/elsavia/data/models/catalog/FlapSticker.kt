/*
 * Carries a sticker's code and text, with optional colors, link and start/end dates, through a
 * Parcel. writeToParcel writes the seven fields in declaration order, and CREATOR reads them back
 * in that same order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class FlapSticker(
    val backgroundColor: String?,
    val code: String,
    val endDate: LocalDate?,
    val startDate: LocalDate?,
    val text: String,
    val textColor: String?,
    val url: String?
) : Parcelable {
    /**
     * Parcel fields are positional and untagged, so any change to this sequence must be made in
     * createFromParcel too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(code)
        // Dates go through Java serialization, and a null date is read back as null.
        dest.writeSerializable(endDate)
        dest.writeSerializable(startDate)
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlapSticker> = object : Parcelable.Creator<FlapSticker> {
            override fun createFromParcel(parcel: Parcel): FlapSticker =
                FlapSticker(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<FlapSticker?> = arrayOfNulls(size)
        }
    }
}
