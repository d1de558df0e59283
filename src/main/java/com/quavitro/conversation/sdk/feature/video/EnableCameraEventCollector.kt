/*
 * Turns each enable-camera event into a call to enableCameraScope with cameraEnabled true, run
 * inside QuaviTroSDK.uiSdkScope; the event's contents are ignored.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class EnableCameraEventCollector(
    private val controller: VideoController
) : FlowCollector<VideoEvent.EnableCamera> by FlowCollector<VideoEvent.EnableCamera>({
    QuaviTroSDK.uiSdkScope {
        enableCameraScope(controller = controller, cameraEnabled = true)
    }
})
