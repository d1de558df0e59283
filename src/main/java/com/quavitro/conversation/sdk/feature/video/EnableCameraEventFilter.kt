package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only enable-camera events to the downstream collector.
internal class EnableCameraEventFilter(
    private val collector: FlowCollector<VideoEvent.EnableCamera>
) : FlowCollector<VideoEvent> {
    /**
     * Non-matching events return at once without reaching the downstream collector.
     */
    override suspend fun emit(value: VideoEvent) {
        if (value is VideoEvent.EnableCamera) {
            collector.emit(value)
        }
    }
}
