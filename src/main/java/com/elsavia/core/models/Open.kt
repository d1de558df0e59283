/*
 * Singleton open status whose label resource goes to Status; parcelling writes one placeholder int
 * and restores the same object.
 */
package com.elsavia.core.models

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.core.R

/**
 * A [Parcelable] open [Status].
 */
object Open : Status(R.string.actually_open) {
    @JvmField
    val CREATOR: Parcelable.Creator<Open> = object : Parcelable.Creator<Open> {
        override fun createFromParcel(source: Parcel): Open {
            // The int is read and discarded so the parcel position matches what writeToParcel
            // wrote.
            source.readInt()

            return Open
        }

        override fun newArray(size: Int): Array<Open?> {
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
