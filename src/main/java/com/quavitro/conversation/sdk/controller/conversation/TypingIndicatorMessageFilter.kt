/*
 * Predicate that accepts a message only when its messageKind is a MessageKind.TypingIndicator,
 * ignoring sender and content.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

private object TypingIndicatorMessageFilter : (Message) -> Boolean {
    override fun invoke(message: Message) = message.messageKind is MessageKind.TypingIndicator
}
