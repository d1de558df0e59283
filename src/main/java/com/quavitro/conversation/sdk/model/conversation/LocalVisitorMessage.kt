/*
 * Builds messages written by the visitor on the device before they are sent. Each one gets a
 * random UUID id and a Visitor sender, which places it on the right. Text takes its starting state
 * from the caller, while Attachment always starts as SENDING.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import java.util.Date
import java.util.UUID

internal sealed class LocalVisitorMessage {

    class Text(
        val content: String,
        var state: MessageState,
        val createdAt: Date = Date()
    ) : Message(
        id = UUID.randomUUID().toString(),
        sender = MessageSender.Visitor(),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = state
    )

    class Attachment(
        attachment: MessageAttachment
    ) : Message(
        id = UUID.randomUUID().toString(),
        sender = MessageSender.Visitor(),
        sentDate = Date(),
        messageKind = when (attachment) {
            is MessageAttachment.Image -> MessageKind.ImageMessage(attachment)
            is MessageAttachment.File -> MessageKind.FileMessage(attachment)
            else -> MessageKind.Text("") // Unknown attachment types fall back to an empty text
        },
        messageState = MessageState.SENDING
    )

}
