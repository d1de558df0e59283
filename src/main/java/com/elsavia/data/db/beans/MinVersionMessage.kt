/*
 * Describes a minimum-version notice: an optional version code and name plus display text. It is
 * loaded from Firebase Realtime Database and passed between components as a Parcelable.
 * writeToParcel and CREATOR share one positional layout, in which the nullable Long is stored as
 * an int marker followed by the value only when present.
 */
package com.elsavia.data.db.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class MinVersionMessage(val version_code: Long? = null,
                             val version_name: String? = null,
                             val title: String? = null,
                             val message: String? = null,
                             val button: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Presence flag written before the nullable version code
            if (version_code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Smart cast after the null check lets the Long be passed as non-null.
                writeLong(version_code)
            }

            writeString(version_name)
            writeString(title)
            writeString(message)
            writeString(button)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinVersionMessage> = object : Parcelable.Creator<MinVersionMessage> {
            // A null code is written as just int 0, so reading 0 yields null without consuming a
            // long; writing 1 then 42 reads back 42.
            override fun createFromParcel(source: Parcel) = MinVersionMessage(
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString())
            override fun newArray(size: Int) = arrayOfNulls<MinVersionMessage>(size)
        }
    }


}
