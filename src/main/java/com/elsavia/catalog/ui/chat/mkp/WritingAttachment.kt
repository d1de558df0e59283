package com.elsavia.catalog.ui.chat.mkp

import android.net.Uri

/**
 * The file to attach to a message. Its mimetype tells whether it is a PDF or an image.
 */
internal data class WritingAttachment(val name: String,
                                       val mimetype: String,
                                       val size: Long,
                                       val uri: Uri) {

    /**
     * This is an exact string match, so a mimetype in another case or with parameters leaves both
     * flags false.
     */
    val isPdf: Boolean = mimetype == MIMETYPE_PDF

    val isImage: Boolean = MIMETYPES_IMAGES.contains(mimetype)
}
