/*
 * Reacts to an agent joining by marking the activity's layout as agent-connected and hiding the
 * participant-disconnected and operator-will-join views.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK

import kotlinx.coroutines.flow.FlowCollector

internal class AgentConnectedHandler(private val activity: VideoActivity) : FlowCollector<VideoEvent.AgentConnected> {
    override suspend fun emit(value: VideoEvent.AgentConnected) {
        // The named argument sets only isAgentConnected; any other parameters keep their defaults.
        activity.setLayoutState(isAgentConnected = true )
        QuaviTroSDK.uiSdkScope( activity.showParticipantDisconnectedLayout(false))
        QuaviTroSDK.uiSdkScope( activity.showOperatorWillJoin(false))
    }
}
