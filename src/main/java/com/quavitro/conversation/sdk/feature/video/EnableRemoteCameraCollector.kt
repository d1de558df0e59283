/*
 * Forwards only EnableRemoteCamera events from a VideoEvent stream to the wrapped collector and
 * silently drops every other event.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class EnableRemoteCameraCollector<T>(private val collector: FlowCollector<VideoEvent.EnableRemoteCamera>) : FlowCollector<VideoEvent> {
    override suspend fun emit(value: VideoEvent) {
        if (value is VideoEvent.EnableRemoteCamera) {
            collector.emit(value)
        }
    }
}
