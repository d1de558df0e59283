package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only CallEnded events on to the downstream collector
internal class CallEndedFlowCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other event types are skipped, so downstream casts to CallEnded cannot fail.
        if (value is VideoEvent.CallEnded) {
            downstream.emit(value)
        }
    }
}
