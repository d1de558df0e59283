package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.net.Uri

/**
 * A file the visitor picked to send: its name, MIME type, size in bytes and content URI.
 */
internal data class UploadFile(
    val fileName: String,
    val mimeType: String,
    val size: Long,
    val uri: Uri
)
