/*
 * Presents the shared untyped event stream as a typed DisableMic flow by filtering it through
 * DisableMicFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Flow of [VideoEvent.DisableMic]
 */
internal class DisableMicFlow(private val flow: MutableSharedFlow<Any?>) : Flow<VideoEvent.DisableMic> {
    /**
     * Collecting a shared flow only ends by cancellation.
     */
    override suspend fun collect(collector: FlowCollector<VideoEvent.DisableMic>) = flow.collect(
        DisableMicFilter(
            collector
        )
    )
}
