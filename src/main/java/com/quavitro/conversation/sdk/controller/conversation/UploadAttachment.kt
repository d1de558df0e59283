/*
 * Uploads a message's first attachment and records the outcome. It fetches write and read URLs,
 * sends the bytes to the write URL and, on success, stores the read URL in the conversation. Every
 * UI-side callback runs on the main thread.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.attachments.uploadFile
import com.quavitro.conversation.sdk.model.conversation.attachments
import com.quavitro.conversation.sdk.model.conversation.mimeType
import com.quavitro.conversation.sdk.model.conversation.update
import com.quavitro.conversation.sdk.model.conversation.updateAttachmentUrl
import com.quavitro.conversation_ui.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ConversationSDKControllerImpl.uploadAttachment(
    message: Message,
    data: ByteArray
) {
    // Only the first attachment is handled, and first() throws if the message has none.
    val attachment = message.attachments().first()
    val attachmentUrls = graphQLApi.getAttachmentUrls(attachment)
    // Without URLs nothing is uploaded, and the message and its bytes go to markAttachmentMissing
    // instead.
    if (attachmentUrls == null) {
        withContext(Dispatchers.Main) {
            markAttachmentMissing(message, data)
        }
        return
    }

    // upload the file
    uploadFile(
        attachmentUrls.writeUrl,
        attachment.mimeType(),
        data
    ).let { fileUploaded ->
        if (fileUploaded) {
            conversation.update(
                message.update(
                    attachmentUrl = updateAttachmentUrl(
                        message.messageKind,
                        attachmentUrls.readUrl
                    )
                )
            ).also {
                // The message returned by conversation.update is the one applied, not the original
                // argument.
                withContext(Dispatchers.Main) {
                    applyUpdatedMessage(it)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                markUploadFailed(message, data)
            }
        }
    }
}
