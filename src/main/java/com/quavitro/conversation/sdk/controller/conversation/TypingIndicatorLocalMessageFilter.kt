/*
 * Predicate that is true only when the message object itself is a
 * LocalOperatorMessage.TypingIndicator, not merely when its kind is.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.LocalOperatorMessage
import com.quavitro.conversation_ui.models.Message

private object TypingIndicatorLocalMessageFilter : (Message) -> Boolean {
    override fun invoke(message: Message) = message is LocalOperatorMessage.TypingIndicator
}
