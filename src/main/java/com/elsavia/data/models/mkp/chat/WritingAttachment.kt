/*
 * Describes a picked file by its name, MIME type, byte size and Uri, with type flags set once at
 * construction.
 */
package com.elsavia.data.models.mkp.chat

import android.net.Uri

data class WritingAttachment(
    val name: String,
    val mimetype: String,
    val size: Long,
    val uri: Uri
) {
    val isPdf: Boolean = mimetype == "application/pdf"
    val isImage: Boolean = MIMETYPES_IMAGES.contains(mimetype)
}
