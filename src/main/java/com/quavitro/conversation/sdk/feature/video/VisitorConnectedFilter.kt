package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class VisitorConnectedFilter(
    private val collector: FlowCollector<VideoEvent.VisitorConnected>
) : FlowCollector<VideoEvent> {
    override suspend fun emit(value: VideoEvent) {
        // Other event types are dropped; a match waits for the downstream collector.
        if (value is VideoEvent.VisitorConnected) {
            collector.emit(value)
        }
    }
}
