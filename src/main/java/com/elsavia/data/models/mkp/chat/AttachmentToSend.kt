package com.elsavia.data.models.mkp.chat

import android.net.Uri

/**
 * A class to represent an attachment to be sent with a new message.
 *
 * @property name The filename.
 * @property mimetype The mimetype.
 * @property uri The URI of the attachment.
 */
data class AttachmentToSend(
    val name: String,
    val mimetype: String,
    val uri: Uri
)
