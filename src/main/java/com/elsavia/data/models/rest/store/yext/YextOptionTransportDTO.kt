/*
 * Pairs an image with its click-through URL and parcels both without null markers, because neither
 * property may be null.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextOptionTransportDTO(
    val image: YextImageBodyDTO,
    val clickthroughUrl: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<YextOptionTransportDTO> {
        override fun createFromParcel(parcel: Parcel): YextOptionTransportDTO {
            return YextOptionTransportDTO(
                YextImageBodyDTO.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YextOptionTransportDTO?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The image's fields are written first and inline, so createFromParcel must read them
        // before the URL string.
        image.writeToParcel(dest, flags)
        dest.writeString(clickthroughUrl)
    }
}
