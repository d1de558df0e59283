/*
 * Helpers that read the UI message model for sending: the attachments list, the plain text, the
 * mime type, a short description and the FileExtension payload. Other helpers copy a message with
 * some fields changed. update and updateAttachmentUrl together let an attachment's url be swapped
 * after upload while the id is kept and, for UnsentAttachmentMessage, the raw bytes too.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileExtension
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.Sender
import java.util.Date

/**
 * Returns a new list holding zero or one attachment, never null.
 */
internal fun Message.attachments(): ArrayList<MessageAttachment> {
    val fileExtensions = ArrayList<MessageAttachment>()

    return when (val kind = this.messageKind) {
        is MessageKind.ImageMessage -> {
            fileExtensions.add(kind.image)
            fileExtensions
        }
        is MessageKind.FileMessage -> {
            fileExtensions.add(kind.file)
            fileExtensions
        }
        else -> fileExtensions
    }
}

/**
 * Only Text kinds yield their content; images, files and every other kind give an empty string.
 */
internal fun Message.content(): String {
    return when (val kind = this.messageKind) {
        is MessageKind.Text -> kind.content
        else -> ""
    }
}

internal fun MessageAttachment.mimeType(): String {
    return when (val attachment = this) {
        is MessageAttachment.Image -> attachment.mimeType
        is MessageAttachment.File -> attachment.mimeType
        else -> ""
    }
}

/**
 * System, history, typing, transfer, snooze and translated kinds give null; any other non-text
 * kind, such as an image or file, gets the fixed label.
 */
internal fun Message.textDescription(): String? {
    return when (val kind = this.messageKind) {
        is MessageKind.Text -> kind.content
        is MessageKind.SystemMessage,
        is MessageKind.LoadPastConversation,
        is MessageKind.TypingIndicatorMessage,
        is MessageKind.TransferMessage,
        is MessageKind.SnoozeMessage,
        is MessageKind.TranslatedMessage -> null
        else -> "Rich content message"
    }
}

/**
 * Image and File map to the same FileExtension fields; any other attachment type gives null.
 */
internal fun MessageAttachment.toFileExtension(): FileExtension? {
    return when (val attachment = this) {
        is MessageAttachment.Image -> FileExtension(attachment.fileName, attachment.mimeType, attachment.url)
        is MessageAttachment.File -> FileExtension(attachment.fileName, attachment.mimeType, attachment.url)
        else -> null
    }
}

internal fun Message.update(
    sender: Sender = this.sender,
    sentDate: Date = this.sentDate,
    messageKind: MessageKind = this.messageKind,
    messageState: MessageState = this.messageState,
    forceToBeAloneOnItsGroup: Boolean = this.forceToBeAloneOnItsGroup
): Message {
    // The id is always kept, so Conversation.update can match the copy and put it in the old slot.
    val newMessage = Message(
        id = this.id,
        sender = sender,
        sentDate = sentDate,
        messageKind = messageKind,
        messageState = messageState,
        forceToBeAloneOnItsGroup = forceToBeAloneOnItsGroup
    )

    // UnsentAttachmentMessage is wrapped again so its data bytes survive the copy; any other
    // subclass comes back as a plain Message.
    return when (val message = this) {
        is UnsentAttachmentMessage -> UnsentAttachmentMessage(newMessage, message.data)
        else -> newMessage
    }
}

/**
 * Only the url changes; fileName and mimeType are kept, and non-attachment kinds are returned
 * unchanged.
 */
internal fun MessageKind.updateAttachmentUrl(url: String): MessageKind =
        when (val kind = this) {
            is MessageKind.ImageMessage -> MessageKind.ImageMessage(MessageAttachment.Image(kind.image.fileName, kind.image.mimeType, url))
            is MessageKind.FileMessage -> MessageKind.FileMessage(MessageAttachment.File(kind.file.fileName, kind.file.mimeType, url))
            else -> this
        }
