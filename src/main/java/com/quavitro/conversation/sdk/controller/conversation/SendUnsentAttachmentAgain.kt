/*
 * Builds an UnsentAttachmentMessage from the unsent message and its bytes, then hands it to
 * sendMessageWithAttachmentFailed and returns that call's result.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation_ui.models.Message

private fun ConversationSDKControllerImpl.sendUnsentAttachmentAgain(
    unsentMessage: Message,
    bytes: ByteArray
) = sendMessageWithAttachmentFailed(UnsentAttachmentMessage(unsentMessage, bytes))
