/*
 * Builds messages created on the device that are shown as coming from the operator: an automatic
 * text, a GDPR question with quick replies, the consent outcomes and a typing indicator. Each type
 * uses a fixed negative id, a sender id of "-1" and the RECEIVED state. Because the id is fixed,
 * Conversation.update replaces an earlier copy of the same type instead of adding another.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import java.util.Date

internal sealed class LocalOperatorMessage {

    companion object {
        /**
         * Interpolated as the string "-1" for the sender id of every local operator message.
         */
        const val AUTHOR_ID = -1
    }

    class Automatic(
        val content: String, // Text displayed
        val createdAt: Date = Date() // Date displayed
    ) : Message(
        id = "$AUTHOR_ID",
        sender = MessageSender.Operator("$AUTHOR_ID"),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = MessageState.RECEIVED
    ) {
        companion object {
            const val MESSAGE_ID = -1
        }
    }

    class GDPRQuestion(
        val content: String,
        val choices: Array<String> = emptyArray()
    ) : Message(
        id = "${GDPRQuestion.MESSAGE_ID}",
        sender = MessageSender.Operator("$AUTHOR_ID"),
        sentDate = Date(),
        messageKind = MessageKind.QuickReplyMessage(
            text = content,
            quickReplies = choices
        ),
        messageState = MessageState.RECEIVED
    ) {
        companion object {
            const val MESSAGE_ID = -2
        }
    }

    class GDPRConsentOK(
        val content: String, // Text displayed
        val createdAt: Date = Date() // Date displayed
    ) : Message(
        id = "${GDPRConsentOK.MESSAGE_ID}",
        sender = MessageSender.Operator("$AUTHOR_ID"),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = MessageState.RECEIVED
    ) {
        companion object {
            const val MESSAGE_ID = -3
        }
    }

    class GDPRConsentKO(
        val content: String, // Text displayed
        val createdAt: Date = Date() // Date displayed
    ) : Message(
        id = "${GDPRConsentKO.MESSAGE_ID}",
        sender = MessageSender.Operator("$AUTHOR_ID"),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = MessageState.RECEIVED
    ) {
        companion object {
            const val MESSAGE_ID = -4
        }
    }

    /**
     * forceToBeAloneOnItsGroup keeps the indicator out of any group with nearby messages; its
     * fixed id "-5" lets update replace it.
     */
    class TypingIndicator : Message(
        id = "${TypingIndicator.MESSAGE_ID}",
        sender = MessageSender.Operator("$AUTHOR_ID"),
        sentDate = Date(),
        messageKind = MessageKind.TypingIndicatorMessage(profileImagePath = null, displayProfile = true),
        messageState = MessageState.RECEIVED,
        forceToBeAloneOnItsGroup = true
    ) {
        companion object {
            const val MESSAGE_ID = -5
        }
    }

}
