/*
 * Holds optional details of a bought item attached to an assistant, and writes them to a Parcel as
 * five strings and one serialized date.
 */
package com.elsavia.data.repo.chatbotRepo

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDateTime

data class ChatbotAssistantMetadata(
    val pimId: String? = null,
    val saleId: String? = null,
    val lineItemId: String? = null,
    val itemBuyingDate: LocalDateTime? = null,
    val itemName: String? = null,
    val itemBrand: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatbotAssistantMetadata> {
        override fun createFromParcel(parcel: Parcel): ChatbotAssistantMetadata {
            // Arguments are positional, so the reads must follow writeToParcel's order: three ids,
            // the date, then name and brand.
            return ChatbotAssistantMetadata(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<ChatbotAssistantMetadata?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pimId)
        parcel.writeString(saleId)
        parcel.writeString(lineItemId)
        // The date goes through Java serialization; a null date is written as null and read back
        // as null.
        parcel.writeSerializable(itemBuyingDate)
        parcel.writeString(itemName)
        parcel.writeString(itemBrand)
    }
}
