/*
 * Passes only VisitorConnected events to the wrapped collector; any other value, including null,
 * is dropped.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class VisitorConnectedCollector<T>(private val collector: FlowCollector<VideoEvent.VisitorConnected>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.VisitorConnected) {
            collector.emit(value)
        }
    }
}
