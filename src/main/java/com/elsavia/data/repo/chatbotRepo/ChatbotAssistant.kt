/*
 * Carries a chatbot assistant's kind, the content types it accepts and optional item details, and
 * flattens them into an Android Parcel. writeToParcel writes the type name, then a presence flag
 * with a count and names for the content-type list, then a presence flag and the metadata fields.
 * CREATOR reads the same sequence back in that exact order, and hands the type and metadata to
 * their own creators.
 */
package com.elsavia.data.repo.chatbotRepo

import android.os.Parcel
import android.os.Parcelable

data class ChatbotAssistant(
    val assistantType: ChatbotAssistantType,
    val supportedContentType: List<ChatbotSupportedContentType>? = emptyList(),
    val metadata: ChatbotAssistantMetadata? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatbotAssistant> {
        override fun createFromParcel(parcel: Parcel): ChatbotAssistant {
            return ChatbotAssistant(
                assistantType = ChatbotAssistantType.CREATOR.createFromParcel(parcel),
                supportedContentType = parcel.readInt().let { if (it == 0) null else ArrayList<ChatbotSupportedContentType>().apply { repeat(parcel.readInt()) { add(ChatbotSupportedContentType.valueOf(parcel.readString()!!)) } } },
                metadata = if(parcel.readInt() != 0) ChatbotAssistantMetadata.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ChatbotAssistant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        assistantType.writeToParcel(parcel, flags)
        if (supportedContentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(supportedContentType.size)
            supportedContentType.forEach {
                parcel.writeString(it.name)
            }
        }
        metadata.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
