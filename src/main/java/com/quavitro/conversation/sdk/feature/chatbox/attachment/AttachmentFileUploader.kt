package com.quavitro.conversation.sdk.feature.chatbox.attachment

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.ui.models.MessageAttachment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads a visitor's attachment: asks the backend for a pair of URLs, puts the bytes to the write
 * URL, then points the attachment at the read URL the agent downloads it from.
 */
internal class AttachmentFileUploader(private val client: OkHttpClient = OkHttpClient()) {

    /** Returns whether the file was uploaded. */
    suspend fun upload(graphQLApi: GraphQLApi, attachment: Any, bytes: ByteArray): Boolean {
        val messageAttachment = attachment as? MessageAttachment ?: return false
        val urls = (graphQLApi.getAttachmentUrls(messageAttachment) as? ApiResponse.Success)?.data ?: return false
        val mimeType = when (messageAttachment) {
            is MessageAttachment.Image -> messageAttachment.mimeType
            is MessageAttachment.File -> messageAttachment.mimeType
            else -> ""
        }
        val request = Request.Builder()
            .url(urls.writeUrl)
            .put(bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
            .build()
        val uploaded = client.newCall(request).execute().use { it.isSuccessful }
        if (!uploaded) {
            log(Logger.Level.ERROR, "Attachment upload refused", null)
            return false
        }
        when (messageAttachment) {
            is MessageAttachment.Image -> messageAttachment.url = urls.readUrl
            is MessageAttachment.File -> messageAttachment.url = urls.readUrl
            else -> Unit
        }
        return true
    }
}
