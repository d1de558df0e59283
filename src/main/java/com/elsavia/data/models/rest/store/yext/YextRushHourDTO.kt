/*
 * Carries one URL between Android components as a Parcelable, written as a single string and
 * rebuilt from it.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

/**
 * Class for deserialization
 */
data class YextRushHourDTO constructor(
    val url: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
    companion object CREATOR : Parcelable.Creator<YextRushHourDTO> {
        override fun createFromParcel(src: Parcel): YextRushHourDTO {
            // Throws if the parcel yields a null string here, because url is non-null.
            return YextRushHourDTO(src.readString()!!)
        }

        override fun newArray(size: Int): Array<YextRushHourDTO?> {
            return arrayOfNulls(size)
        }
    }
}
