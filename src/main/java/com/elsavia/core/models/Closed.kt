/*
 * Singleton closed status whose label resource goes to Status; parcelling writes one placeholder
 * int and restores the same object.
 */
package com.elsavia.core.models

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.core.R

/**
 * A [Parcelable] closed [Status].
 */
object Closed : Status(R.string.actually_closed) {
    @JvmField
    val CREATOR: Parcelable.Creator<Closed> = object : Parcelable.Creator<Closed> {
        override fun createFromParcel(source: Parcel): Closed {
            // The int is read and discarded so the parcel position matches what writeToParcel
            // wrote.
            source.readInt()

            return Closed
        }

        override fun newArray(size: Int): Array<Closed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
