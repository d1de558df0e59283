/*
 * Updates the activity's layout state whenever a visitor connects.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class VisitorConnectedHandler(private val activity : VideoActivity) : FlowCollector<VideoEvent.VisitorConnected> {
    override suspend fun emit(value: VideoEvent.VisitorConnected) {
        // Passes true positionally, so it sets the first parameter of setLayoutState.
        activity.setLayoutState(true)
    }
}
