package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.ui.models.MessageAttachment

/**
 * A screen the visitor sends files from: it lets the visitor pick an image or a PDF, hands the
 * file over to sendAttachment, and opens the attachments of the conversation.
 */
abstract class AttachmentActivity : AppCompatActivity() {

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { toUploadFile(it) }?.let { sendAttachment(it) }
    }

    /** Sends the file the visitor picked. */
    internal abstract fun sendAttachment(uploadFile: UploadFile)

    /** Lets the visitor pick an image, or a PDF when isImage is false. */
    fun openAttachmentPicker(isImage: Boolean) {
        picker.launch(if (isImage) "image/*" else "application/pdf")
    }

    /** Opens an image or file of the conversation in the app that shows its type. */
    fun openAttachment(attachment: Any) {
        val (url, mimeType) = when (attachment) {
            is MessageAttachment.Image -> attachment.url to attachment.mimeType
            is MessageAttachment.File -> attachment.url to attachment.mimeType
            else -> return
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            log(Logger.Level.WARNING, "No app opens $mimeType", e)
        }
    }

    private fun toUploadFile(uri: Uri): UploadFile {
        var name = uri.lastPathSegment ?: ""
        var size = 0L
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                name = cursor.getString(0) ?: name
                size = cursor.getLong(1)
            }
        }
        return UploadFile(name, contentResolver.getType(uri) ?: "", size, uri)
    }
}
