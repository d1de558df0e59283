/*
 * Passes only EnableRemoteMic events to the wrapped collector; any other value, including null, is
 * dropped.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class EnableRemoteMicCollector<T>(private val collector: FlowCollector<VideoEvent.EnableRemoteMic>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.EnableRemoteMic) {
            collector.emit(value)
        }
    }
}
