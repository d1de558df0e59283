/*
 * Wraps a single image so it can be parcelled as its own type, handing both writing and reading to
 * that image's Parcelable code.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextCornerCatalogImageDTO(
    val image: YextCornerImageDTO
): Parcelable {
    // The image is written inline, without a class name header
    constructor(parcel: Parcel) : this(
        YextCornerImageDTO.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes only the image's own fields, so the data looks like a bare image. Reading it with
     * readParcelable, which expects a class name header first, would misread it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YextCornerCatalogImageDTO> = object : Parcelable.Creator<YextCornerCatalogImageDTO> {
            override fun createFromParcel(parcel: Parcel): YextCornerCatalogImageDTO = YextCornerCatalogImageDTO(parcel)

            override fun newArray(size: Int): Array<YextCornerCatalogImageDTO?> = arrayOfNulls(size)
        }
    }
}
