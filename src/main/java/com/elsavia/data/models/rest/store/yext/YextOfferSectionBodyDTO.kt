/*
 * Carries one offer section, with an optional photo, legend, details, click URL and start and end
 * dates, as Gson reads it from JSON keys named in French, and lets it pass between Android
 * components as a Parcel. writeToParcel and createFromParcel must agree on field order: first a
 * presence int for the photo, then the photo's own fields, then five strings.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class YextOfferSectionBodyDTO(
    val photo: YextImageBodyDTO?,
    @SerializedName("légende") val legend: String?,
    @SerializedName("détails") val details: String?,
    val urlDeClic: String?,
    @SerializedName("dateDeDémarrage") val startDate: String?,
    @SerializedName("dateDeFin") val endDate: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<YextOfferSectionBodyDTO> {
        /**
         * Reads in the same order that writeToParcel writes. A 0 int means there is no photo, so
         * the next value read is the legend string.
         */
        override fun createFromParcel(parcel: Parcel): YextOfferSectionBodyDTO = YextOfferSectionBodyDTO(
            if (parcel.readInt() == 0) null else YextImageBodyDTO.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<YextOfferSectionBodyDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag for the nullable photo
        if (photo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            photo.writeToParcel(dest, flags)
        }
        dest.writeString(legend)
        dest.writeString(details)
        dest.writeString(urlDeClic)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }
}
