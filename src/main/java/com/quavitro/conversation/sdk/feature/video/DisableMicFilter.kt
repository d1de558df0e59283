/*
 * Passes only VideoEvent.DisableMic values from an untyped stream on to a typed collector,
 * dropping every other value, null included.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters that only forward [VideoEvent.DisableMic] events
 */
internal class DisableMicFilter(private val collector: FlowCollector<VideoEvent.DisableMic>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.DisableMic) collector.emit(value)
    }
}
