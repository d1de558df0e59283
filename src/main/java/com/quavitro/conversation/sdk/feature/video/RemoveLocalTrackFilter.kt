/*
 * Passes only VideoEvent.RemoveLocalTrack values from an untyped stream on to a typed collector,
 * silently dropping every other value, null included.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters that only forward [VideoEvent.RemoveLocalTrack] events
 */
internal class RemoveLocalTrackFilter(private val collector: FlowCollector<VideoEvent.RemoveLocalTrack>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.RemoveLocalTrack) collector.emit(value)
    }
}
