package com.elsavia.data.models.mkp.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * A class to represent the details of a MKP chat.
 *
 * @property id The ID of the chat.
 * @property externalSaleId The external sale ID of the chat.
 * @property subject The subject of the chat.
 * @property messages The list of messages.
 * @property attachments The number of attachments counted in chats messages.
 */
data class MkpChatDetails(
    val id: String,
    val externalSaleId: String,
    val subject: MkpChatSubject,
    val messages: List<MkpChatMessage>
) : Parcelable {

    /**
     * Derived from the messages when constructed and never written to the parcel, so it is
     * recomputed after unparcelling. It is also left out of equals and hashCode.
     */
    val attachments: Int = messages.sumOf { it.attachments.size }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(externalSaleId)
        // The subject is written inline with no presence marker, so it must be read back at
        // exactly this position.
        subject.writeToParcel(dest, flags)
        // The count comes before the messages so the reader knows how many to read back.
        dest.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MkpChatDetails> {
        override fun createFromParcel(parcel: Parcel) = MkpChatDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            MkpChatSubject.createFromParcel(parcel),
            mutableListOf<MkpChatMessage>().apply {
                repeat(parcel.readInt()) {
                    add(MkpChatMessage.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MkpChatDetails>(size)
    }
}
