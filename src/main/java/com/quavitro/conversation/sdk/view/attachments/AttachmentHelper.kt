package com.quavitro.conversation.sdk.view.attachments

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import java.io.File

internal fun openDownloadedAttachment(context: Context, downloadId: Long) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // Filtering by a single id yields at most one row; an unknown id gives an empty cursor and
    // nothing is opened.
    val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
    if (cursor.moveToFirst()) {

        val columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
        val status = cursor.getInt(columnIndex)

        val uriIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
        val uriString = cursor.getString(uriIndex)

        val typeIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE)
        val typeString = cursor.getString(typeIndex)

        // Pending, running, paused or failed downloads are silently ignored.
        if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
            val uri = Uri.parse(uriString)
            openDownloadedAttachment(context, uri, typeString)

        }
    }
    // Closed on both paths, whether or not a row was found.
    cursor.close()
}


/**
 * Opens a downloaded attachment in an external viewer, exposing file URIs through the FileProvider
 */
private fun openDownloadedAttachment(
    context: Context,
    attachmentUri: Uri?,
    attachmentMimeType: String
) {
    if (attachmentUri != null) {
        // Get Content Uri.
        var attachmentUri = attachmentUri
        // Raw file URIs cannot be handed to other apps on recent Android versions, so they are
        // wrapped as content URIs. Content URIs pass through unchanged.
        if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
            // FileUri - Convert it to contentUri.
            val file = File(attachmentUri.path)
            attachmentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".com.quavitro.conversation.sdk",
                file
            )
        }
        val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
        openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType)
        // Lets the receiving app read the content URI without holding storage permission itself.
        openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(openAttachmentIntent)
        } catch (e: ActivityNotFoundException) {
            context.log(Logger.Level.WARNING, "Unable to open PDF: $e")
        }
    }
}
