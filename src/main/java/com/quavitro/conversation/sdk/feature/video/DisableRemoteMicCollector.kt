/*
 * Passes only DisableRemoteMic events to the wrapped collector; any other value, including null,
 * is dropped.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class DisableRemoteMicCollector<T>(private val collector: FlowCollector<VideoEvent.DisableRemoteMic>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.DisableRemoteMic) {
            collector.emit(value)
        }
    }
}
