/*
 * Presents the shared untyped event stream as a typed RemoveLocalTrack flow by filtering it
 * through RemoveLocalTrackFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Flow of [VideoEvent.RemoveLocalTrack]
 */
internal class RemoveLocalTrackFlow(private val flow: MutableSharedFlow<Any?>) : Flow<VideoEvent.RemoveLocalTrack> {
    /**
     * Collecting a shared flow only ends by cancellation, so callers suspend here until their
     * coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<VideoEvent.RemoveLocalTrack>) = flow.collect(RemoveLocalTrackFilter(collector))
}
