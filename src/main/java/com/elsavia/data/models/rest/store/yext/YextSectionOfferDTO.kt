/*
 * Holds an offer with an image, an optional link, a description and details, and carries it
 * through a Parcel in that order, image first.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

/**
 * Class for deserialization
 */
data class YextSectionOfferDTO constructor(
        val image: YextImageBodyDTO,
        val clickthroughUrl: String?,
        val description: String,
        val details: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
        // clickthroughUrl may be null. writeString stores the null, and the matching read below
        // keeps it without !!.
        dest.writeString(clickthroughUrl)
        dest.writeString(description)
        dest.writeString(details)
    }

    companion object CREATOR : Parcelable.Creator<YextSectionOfferDTO> {
        override fun createFromParcel(src: Parcel): YextSectionOfferDTO {
            // Only description and details are forced non-null on read.
            return YextSectionOfferDTO(
                YextImageBodyDTO.CREATOR.createFromParcel(src),
                src.readString(),
                src.readString()!!,
                src.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YextSectionOfferDTO?> {
            return arrayOfNulls(size)
        }
    }
}
