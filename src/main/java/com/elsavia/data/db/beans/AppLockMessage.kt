/*
 * Holds the optional title, message, link and button text of a lock message, all defaulting to
 * null. It can be decoded with kotlinx.serialization and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR depend on the same field order.
 */
package com.elsavia.data.db.beans

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AppLockMessage(val title: String? = null,
                          val message: String? = null,
                          val link : String? = null,
                          val button: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(message)
            writeString(link)
            writeString(button)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppLockMessage> = object : Parcelable.Creator<AppLockMessage> {
            // Reads the four strings back in constructor order, so adding or reordering a field
            // means changing writeToParcel to match.
            override fun createFromParcel(source: Parcel) = AppLockMessage(source.readString(),
                                                                           source.readString(),
                                                                           source.readString(),
                                                                           source.readString())
            override fun newArray(size: Int) = arrayOfNulls<AppLockMessage>(size)
        }
    }


}
