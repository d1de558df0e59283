/*
 * Parcelable pair of a required id and an optional title. writeToParcel and createFromParcel use
 * the same order, id then title, so each read lines up with its write.
 */
package com.elsavia.data.models.product.comparator

import android.os.Parcel
import android.os.Parcelable

data class Widget(
    val id: String,
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Widget> {
        /**
         * The id is non-null, so writeToParcel always writes a string for it and the !! holds for
         * parcels built by this class.
         */
        override fun createFromParcel(parcel: Parcel): Widget = Widget(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
    }
}
