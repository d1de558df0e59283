/*
 * Carries a call-to-action label and its target URL as a Parcelable pair, rebuilt through CREATOR
 * from the two strings that writeToParcel writes.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextCornerCTADTO(
    val text: String,
    val url: String
): Parcelable {
    /**
     * Reads text and then url, matching the write order. A null read fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YextCornerCTADTO> = object : Parcelable.Creator<YextCornerCTADTO> {
            override fun createFromParcel(parcel: Parcel): YextCornerCTADTO = YextCornerCTADTO(parcel)

            override fun newArray(size: Int): Array<YextCornerCTADTO?> = arrayOfNulls(size)
        }
    }
}
