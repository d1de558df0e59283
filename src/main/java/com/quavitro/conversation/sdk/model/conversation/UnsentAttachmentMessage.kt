/*
 * Copies a message's id, sender, date, kind and state and adds its raw attachment bytes;
 * forceToBeAloneOnItsGroup is not passed on.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message

internal class UnsentAttachmentMessage(
    message: Message,
    val data: ByteArray?
) : Message(
    id = message.id,
    sender = message.sender,
    sentDate = message.sentDate,
    messageKind = message.messageKind,
    messageState = message.messageState
)
