/*
 * Coordinate pair that can be passed in an Android Parcel as two doubles.
 */
package com.elsavia.data.repo.chatbotRepo

import android.os.Parcel
import android.os.Parcelable

data class ChatbotLocation(
    val lat: Double,
    val lg: Double,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatbotLocation> {
        /**
         * Reads lat then lg, matching the write order in writeToParcel; reordering either side
         * would swap the coordinates.
         */
        override fun createFromParcel(parcel: Parcel): ChatbotLocation = ChatbotLocation(
            parcel.readDouble(),
            parcel.readDouble(),
        )

        override fun newArray(size: Int): Array<ChatbotLocation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lg)
    }
}
