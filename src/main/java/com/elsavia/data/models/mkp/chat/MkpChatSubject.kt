package com.elsavia.data.models.mkp.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * A class to represent the subject of a MKP chat.
 *
 * @property label The label of the subject.
 * @property reasonCode The reason code of the subject.
 */
data class MkpChatSubject(
    val label: String,
    val reasonCode: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Label is written before reasonCode. The reader depends on this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(reasonCode)
    }

    companion object CREATOR : Parcelable.Creator<MkpChatSubject> {
        override fun createFromParcel(parcel: Parcel): MkpChatSubject {
            // Arguments are evaluated left to right, so the first read is the label.
            return MkpChatSubject(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MkpChatSubject?> {
            return arrayOfNulls(size)
        }
    }
}
