/*
 * Carries a chat warning: an activated flag plus optional title, message and button text. It can
 * be read from Firebase Realtime Database and passed on as a Parcelable. Every parameter has a
 * default, which gives the no-argument constructor Firebase needs, and @IgnoreExtraProperties
 * skips stored keys the class lacks.
 */
package com.elsavia.data.db.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class ChatWarningMessage(val activated: Boolean = false,
                              val title: String? = null,
                              val message: String? = null,
                              val button: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {
            // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt((if (activated) 1 else 0))
            writeString(title)
            writeString(message)
            writeString(button)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatWarningMessage> = object : Parcelable.Creator<ChatWarningMessage> {
            // Reads in write order: the int flag first, then title, message and button.
            override fun createFromParcel(source: Parcel) = ChatWarningMessage(source.readInt() != 0,
                                                                               source.readString(),
                                                                               source.readString(),
                                                                               source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ChatWarningMessage>(size)
        }
    }


}
