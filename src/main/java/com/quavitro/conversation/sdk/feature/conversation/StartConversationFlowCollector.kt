/*
 * Serves as the filter installed by StartConversationFlow. It drops nulls and other event types,
 * so downstream handlers can cast each value to StartConversation.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only StartConversation events on to the downstream collector
internal class StartConversationFlowCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.StartConversation) {
            downstream.emit(value)
        }
    }
}
