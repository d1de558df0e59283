/*
 * Lists the two assistant kinds and passes one through a Parcel by its constant name.
 */
package com.elsavia.data.repo.chatbotRepo

import android.os.Parcel
import android.os.Parcelable

enum class ChatbotAssistantType : Parcelable {
    IA_CONV,
    DURABLIFE;

    companion object CREATOR : Parcelable.Creator<ChatbotAssistantType> {
        override fun createFromParcel(parcel: Parcel): ChatbotAssistantType {
            // The string must match a constant name exactly, or valueOf throws
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatbotAssistantType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
