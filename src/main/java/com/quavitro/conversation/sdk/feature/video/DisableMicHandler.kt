/*
 * Reacts to each DisableMic event by turning the controller's microphone off, since the event
 * carries no data.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Disable Mic event handler
 */
internal class DisableMicHandler(private val controller: VideoController) : FlowCollector<VideoEvent.DisableMic> {
    override suspend fun emit(value: VideoEvent.DisableMic) {
        controller.enableMic(false)
    }
}
