/*
 * Exposes the UnsubscribeVideoTrack subset of a shared VideoEvent flow by routing each collection
 * through an UnsubscribeVideoTrackFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits only the UnsubscribeVideoTrack events of the source flow.
class UnsubscribeVideoTrackFlow(
    private val sourceFlow: MutableSharedFlow<VideoEvent>
) : Flow<VideoEvent.UnsubscribeVideoTrack> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.UnsubscribeVideoTrack>) {
        // Each collector subscribes separately to the shared source, and the call suspends until
        // its coroutine is cancelled.
        sourceFlow.collect(
            UnsubscribeVideoTrackFilter(
                collector
            )
        )
    }
}
