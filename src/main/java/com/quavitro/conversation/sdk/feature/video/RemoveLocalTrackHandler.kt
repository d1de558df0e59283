/*
 * Reacts to each RemoveLocalTrack event by asking the controller to remove its local video track,
 * ignoring the event's contents.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Remove Local Track event handler
 */
internal class RemoveLocalTrackHandler(private val controller: VideoController) : FlowCollector<VideoEvent.RemoveLocalTrack> {
    override suspend fun emit(value: VideoEvent.RemoveLocalTrack) {
        controller.removeLocalVideoTrack()
    }
}
