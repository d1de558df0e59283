/*
 * Sends an updated attachment message by passing it directly to sendXmppMessage.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation_ui.models.Message

private fun ConversationSDKControllerImpl.sendUpdatedAttachmentMessage(updatedMessage: Message) =
    sendXmppMessage(updatedMessage)
