/*
 * Holds one parcelable chat message and sorts its attachments by file-name suffix into PDFs,
 * images and everything else.
 */
package com.elsavia.catalog.models.mkp.chat

import android.os.Parcelable
import android.text.Spanned
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class MkpChatMessage(
    val date: LocalDateTime,
    val author: Author,
    val displayName: String,
    val body: String,
    val attachments: List<Attachment>
) : Parcelable {

    /**
     * Suffix matching is case-sensitive, so a file named "A.PDF" ends up in others.
     */
    @IgnoredOnParcel
    val pdfs = attachments.filter { it.name.endsWith(".pdf") }
    @IgnoredOnParcel
    val images = attachments.filter { it.name.endsWith(".png") || it.name.endsWith(".jpg") || it.name.endsWith(".jpeg") }
    // Everything that is neither an image nor a PDF
    val others = attachments.filter { it !in images && it !in pdfs }

    enum class Author {
        CUSTOMER,
        VENDOR,
        ELSAVIA
    }

    @Parcelize
    data class Attachment(val id: String, val name: String, val size: Int?, val url: String) : Parcelable

    /**
     * Not written to the Parcel, so it is null again on a message restored from one.
     */
    @IgnoredOnParcel
    var spanned: Spanned? = null
}
