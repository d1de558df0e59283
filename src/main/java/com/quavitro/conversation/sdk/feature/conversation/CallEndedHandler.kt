/*
 * Casts every value to CallEnded, so it must receive only values filtered the way
 * CallEndedFlowCollector filters them, and any other value throws. What it reports depends on the
 * channel of the controller's current conversation.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import kotlinx.coroutines.flow.FlowCollector

// Reports the hang-up of a video call depending on the channel of the current conversation
internal class CallEndedHandler(controller: ConversationControllerImpl) : FlowCollector<Any> {
    private val controller: ConversationControllerImpl

    init {
        this.controller = controller
    }

    override suspend fun emit(value: Any) {
        val event = value as VideoEvent.CallEnded
        controller.log(Logger.Level.VERBOSE, "CallEnded", null)
        val conversationChannel =
            controller.currentConversation?.channel
        // A VIDEO conversation reports the hang-up with no id or reason. A CHAT conversation
        // reports it only when the event's id is non-null and not blank, so an id of only spaces
        // reports nothing. With no conversation, or any other channel, nothing is reported.
        if (conversationChannel == ConversationChannel.VIDEO) {
            controller.notifyVideoHungUp(null, null)
        } else if (conversationChannel == ConversationChannel.CHAT) {
            val conversationId: String? = event.conversationId
            if (conversationId != null && !conversationId.isBlank()) {
                controller.notifyVideoHungUp(event.conversationId, "hungUp")
            }
        }
    }
}
