/*
 * Wraps a message and its attachment bytes in an UnsentAttachmentMessage and passes it to
 * sendMessageWithAttachmentFailed.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation_ui.models.Message

private fun ConversationSDKControllerImpl.sendUnsentAttachment(message: Message, bytes: ByteArray) =
    sendMessageWithAttachmentFailed(UnsentAttachmentMessage(message, bytes))
