package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only enable-mic events to the downstream collector.
internal class EnableMicEventFilter(
    private val collector: FlowCollector<VideoEvent.EnableMic>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The smart cast after the type check lets the value be emitted as EnableMic.
        if (value is VideoEvent.EnableMic) {
            collector.emit(value)
        }
    }
}
