package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only switch-camera events to the downstream collector.
internal class SwitchCameraEventFilter(
    private val collector: FlowCollector<VideoEvent.SwitchCamera>
) : FlowCollector<Any?> {
    /**
     * Other event types are dropped here, not held back for later delivery.
     */
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.SwitchCamera) {
            collector.emit(value)
        }
    }
}
