/*
 * Forwards only DisableRemoteCamera events from a VideoEvent stream to the wrapped collector and
 * silently drops every other event.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class DisableRemoteCameraCollector<T>(private val collector: FlowCollector<VideoEvent.DisableRemoteCamera>) : FlowCollector<VideoEvent> {
    override suspend fun emit(value: VideoEvent) {
        if (value is VideoEvent.DisableRemoteCamera) {
            collector.emit(value)
        }
    }
}
