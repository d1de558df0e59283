/*
 * Narrows an untyped event stream to disable-camera events for a typed downstream collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only disable-camera events to the downstream collector.
internal class DisableCameraEventFilter(
    private val collector: FlowCollector<VideoEvent.DisableCamera>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and non-matching values are dropped without error.
        if (value is VideoEvent.DisableCamera) {
            collector.emit(value)
        }
    }
}
