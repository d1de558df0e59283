package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

/**
 * RemoveLocalTrackListener
 *
 * @param controller VideoController
 *
 * Collects events of type [VideoEvent.RemoveLocalTrack], and executes its action
 */
internal class RemoveLocalTrackListener(
    private val controller: VideoController
) {
    /**
     * Suspends until cancelled, because collecting the shared event bus never returns normally.
     */
    suspend fun run() {
        RemoveLocalTrackFlow(EventBus.events)
            .collect(RemoveLocalTrackHandler(controller))
    }
}
