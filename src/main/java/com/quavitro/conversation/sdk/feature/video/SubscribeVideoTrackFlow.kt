/*
 * Exposes the SubscribeVideoTrack subset of a shared VideoEvent flow by routing each collection
 * through a SubscribeVideoTrackFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits only the SubscribeVideoTrack events of the source flow.
class SubscribeVideoTrackFlow(
    private val sourceFlow: MutableSharedFlow<VideoEvent>
) : Flow<VideoEvent.SubscribeVideoTrack> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.SubscribeVideoTrack>) {
        // Each collector subscribes separately to the shared source, and the call suspends until
        // its coroutine is cancelled.
        sourceFlow.collect(
            SubscribeVideoTrackFilter(
                collector
            )
        )
    }
}
