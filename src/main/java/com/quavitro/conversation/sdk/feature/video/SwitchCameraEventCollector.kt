/*
 * Turns each switch-camera event into a switchCameraScope call with the controller inside
 * QuaviTroSDK.uiSdkScope; the event's contents are ignored.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchCameraEventCollector(
    private val controller: VideoController
) : FlowCollector<VideoEvent.SwitchCamera> by FlowCollector<VideoEvent.SwitchCamera>({
    QuaviTroSDK.uiSdkScope {
        switchCameraScope(controller = controller)
    }
})
