/*
 * Carries one nullable image URL and writes it into an Android Parcel, so it can be rebuilt later
 * through CREATOR.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextCornerImageDTO(val url: String?) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YextCornerImageDTO> = object : Parcelable.Creator<YextCornerImageDTO> {
            override fun createFromParcel(source: Parcel): YextCornerImageDTO = YextCornerImageDTO(source)
            override fun newArray(size: Int): Array<YextCornerImageDTO?> = arrayOfNulls(size)
        }
    }
}
