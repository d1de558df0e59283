/*
 * Reacts to an agent leaving by flagging the layout state, showing the participant-disconnected
 * view, hiding the remote mic icon and then finishing the activity.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK

import kotlinx.coroutines.flow.FlowCollector

internal class AgentDisconnectedHandler(private val activity: VideoActivity) : FlowCollector<VideoEvent.AgentDisconnected> {
    override suspend fun emit(value: VideoEvent.AgentDisconnected) {
        activity.setLayoutState(isAgentDisconnected = true )
        QuaviTroSDK.uiSdkScope( activity.showParticipantDisconnectedLayout(true))
        QuaviTroSDK.uiSdkScope( activity.showRemoteMicIcon(false))
        // Runs last, so the view updates are requested before the activity closes.
        activity.finish()
    }
}
