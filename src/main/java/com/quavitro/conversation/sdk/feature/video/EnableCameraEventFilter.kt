package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only enable-camera events to the downstream collector.
internal class EnableCameraEventFilter(
    private val collector: FlowCollector<VideoEvent.EnableCamera>
) : FlowCollector<Any?> {
    /**
     * Non-matching events return at once without reaching the downstream collector.
     */
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.EnableCamera) {
            collector.emit(value)
        }
    }
}
