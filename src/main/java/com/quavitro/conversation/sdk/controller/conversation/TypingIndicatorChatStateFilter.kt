/*
 * Predicate that is true only for messages whose messageKind is MessageKind.TypingIndicator,
 * judged by the kind's type.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

private object TypingIndicatorChatStateFilter : (Message) -> Boolean {
    override fun invoke(message: Message) = message.messageKind is MessageKind.TypingIndicator
}
