package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.Sender
import com.quavitro.conversation.ui.models.SuggestedReply
import java.util.Date
import java.util.UUID

/**
 * A message of the conversation as the SDK keeps it: received from the API history or from XMPP,
 * written by the visitor, or added locally for the operator (automatic message, GDPR question,
 * escalation, satisfaction survey, typing indicator).
 */
internal sealed class SdkMessage(
    var id: String,
    var sender: Sender,
    var date: Date,
    val kind: MessageKind,
    var state: MessageState = MessageState.RECEIVED
) {
    /** The text shown for a text message; null for the other kinds. */
    val text: String? get() = (kind as? MessageKind.Text)?.content

    /** A message of the conversation history, read from the API. */
    class Api(id: String, sender: Sender, createdAt: Date, message: MessageKind) :
        SdkMessage(id, sender, createdAt, message)

    /** A message received through XMPP. */
    class Xmpp(id: String, sender: Sender, date: Date, kind: MessageKind) : SdkMessage(id, sender, date, kind)

    sealed class Visitor(kind: MessageKind, state: MessageState) :
        SdkMessage(UUID.randomUUID().toString(), MessageSender.Visitor(), Date(), kind, state) {

        class Text(val content: String, state: MessageState) : Visitor(MessageKind.Text(content), state)

        class SuggestedReplySent(val reply: SuggestedReply) :
            Visitor(MessageKind.SuggestedReplySent(MessageAttachment.SuggestedReplySent(reply)), MessageState.SENDING)

        class Attachment(val attachment: MessageAttachment) : Visitor(attachment.toMessageKind(), MessageState.SENDING)

        /** An attachment whose upload failed, kept with its bytes to retry under the same id. */
        class UnsentAttachment(val attachment: Any, val fileBytes: ByteArray?, messageId: String) :
            Visitor((attachment as? MessageAttachment)?.toMessageKind() ?: MessageKind.Text(""), MessageState.FAILURE) {
            init {
                id = messageId
            }
        }
    }

    sealed class Operator(id: String, kind: MessageKind) :
        SdkMessage(id, MessageSender.Operator("$AUTHOR_ID"), Date(), kind) {

        class Automatic(val content: String) : Operator("$AUTOMATIC_ID", MessageKind.Text(content))

        class TypingIndicator : Operator("$TYPING_INDICATOR_ID", MessageKind.TypingIndicator(null, true))

        sealed class GDPR(id: String, kind: MessageKind) : Operator(id, kind) {
            class Question(val content: String, val choices: Array<String>) :
                GDPR("$GDPR_QUESTION_ID", MessageKind.QuickReply(content, choices, isRequestedByOperator = true))

            class ConsentOK(val content: String) : GDPR("$GDPR_CONSENT_OK_ID", MessageKind.Text(content))

            class ConsentKO(val content: String) : GDPR("$GDPR_CONSENT_KO_ID", MessageKind.Text(content))
        }

        /** A video escalation offered by the agent, and what became of it. */
        sealed class Escalation(val correlationId: String, text: String, isEnabled: Boolean) :
            Operator(UUID.randomUUID().toString(), MessageKind.VideoEscalation(correlationId, text, isEnabled)) {
            class InvitationEnabled(correlationId: String, text: String) : Escalation(correlationId, text, true)

            class InvitationDisabled(correlationId: String, text: String) : Escalation(correlationId, text, false)

            class InvitationAccepted(correlationId: String, text: String) : Escalation(correlationId, text, false)

            class InvitationEnded(correlationId: String, text: String) : Escalation(correlationId, text, false)
        }

        /** The satisfaction survey at the end of a conversation. */
        sealed class Satisfaction(kind: MessageKind) : Operator(UUID.randomUUID().toString(), kind) {
            class Intro(content: String) : Satisfaction(MessageKind.Text(content))

            class CSAT(content: String, choices: Array<String>) :
                Satisfaction(MessageKind.QuickReply(content, choices, isRequestedByOperator = true))

            class NPS(content: String, choices: Array<String>) :
                Satisfaction(MessageKind.QuickReply(content, choices, isRequestedByOperator = true))

            class Comment(content: String) : Satisfaction(MessageKind.Text(content))

            class Outro(content: String) : Satisfaction(MessageKind.Text(content))
        }
    }

    companion object {
        const val AUTHOR_ID = -1
        const val AUTOMATIC_ID = -1
        const val GDPR_QUESTION_ID = -2
        const val GDPR_CONSENT_OK_ID = -3
        const val GDPR_CONSENT_KO_ID = -4
        const val TYPING_INDICATOR_ID = -5
    }
}

/** The kind a visitor's attachment is shown as: an image, or a file. */
internal fun MessageAttachment.toMessageKind(): MessageKind = when (this) {
    is MessageAttachment.Image -> MessageKind.Image(this)
    is MessageAttachment.File -> if (isImage) MessageKind.Image(this) else MessageKind.File(this)
    else -> MessageKind.Text("")
}
