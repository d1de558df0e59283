package com.elsavia.data.models.mkp.chat

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import org.threeten.bp.LocalDateTime

/**
 * A class to represent the message of a MKP chat.
 *
 * @property date The date of the message.
 * @property author The author of the message.
 * @property displayName The name of the author.
 * @property body The text content of the message.
 * @property attachments The list of attachments.
 */
data class MkpChatMessage(
    val date: LocalDateTime,
    val author: Author,
    val displayName: String,
    val body: String,
    val attachments: List<Attachment>
) : Parcelable {

    /**
     * The extension match is case-sensitive, so "scan.JPG" is not an image and ends up in others.
     */
    val images = attachments.filter { it.name.endsWith(".png") || it.name.endsWith(".jpg") || it.name.endsWith(".jpeg") }

    val pdfs = attachments.filter { it.name.endsWith(".pdf") }

    /**
     * Holds every attachment not already picked as an image or PDF, compared by data-class
     * equality.
     */
    val others = attachments.filter { !images.contains(it) && !pdfs.contains(it) }

    /**
     * Never written to the parcel, so it is null again after unparcelling.
     */
    var spanned: Spanned? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        // Written by constant name and read back with valueOf, which throws on a name that has no
        // matching constant.
        dest.writeString(author.name)
        dest.writeString(displayName)
        dest.writeString(body)
        dest.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * A class to represent the author of the message.
     */
    enum class Author {
        CUSTOMER, VENDOR, ELSAVIA
    }

    /**
     * A class to represent an attachment.
     *
     * @property id The ID of the attachment.
     * @property name The name of the attachment.
     * @property size The size of the attachment.
     * @property url The URL of the attachment.
     */
    data class Attachment(
        val id: String,
        val name: String,
        val size: Int?,
        val url: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            // A 1 flag is written inside apply just before the value. For size 2048 this writes 1,
            // 2048, and for null it writes a single 0.
            dest.writeInt(size?.apply { dest.writeInt(1) } ?: 0)
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Attachment> {

            override fun createFromParcel(parcel: Parcel) = Attachment(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<MkpChatMessage> {
        override fun createFromParcel(parcel: Parcel) = MkpChatMessage(
            parcel.readSerializable() as LocalDateTime,
            Author.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<Attachment>().apply {
                repeat(parcel.readInt()) {
                    add(Attachment.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MkpChatMessage>(size)
    }
}
