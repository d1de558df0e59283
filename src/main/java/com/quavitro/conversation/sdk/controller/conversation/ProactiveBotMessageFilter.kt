/*
 * Predicate that is true only for messages whose sender is MessageSender.ProactiveBot, checked by
 * type rather than content.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.feature.conversation.MessageSender
import com.quavitro.conversation.ui.models.Message

private object ProactiveBotMessageFilter : (Message) -> Boolean {
    override fun invoke(message: Message) = message.sender is MessageSender.ProactiveBot
}
