/*
 * Pairs a gallery image with an optional description. The image is parceled inline with no
 * presence flag, while the description may be written as null.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextPhotoGalleryDTO(
    val image: YextImageBodyDTO,
    val description: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<YextPhotoGalleryDTO> {
        /**
         * Mirrors writeToParcel: it reads the image fields first, then the description string,
         * which may come back null.
         */
        override fun createFromParcel(parcel: Parcel): YextPhotoGalleryDTO {
            return YextPhotoGalleryDTO(
                YextImageBodyDTO.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<YextPhotoGalleryDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
        dest.writeString(description)
    }
}
