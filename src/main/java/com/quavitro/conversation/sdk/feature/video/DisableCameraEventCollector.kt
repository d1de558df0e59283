/*
 * Turns each disable-camera event into a call to enableCameraScope with cameraEnabled false, run
 * inside QuaviTroSDK.uiSdkScope; the event's contents are ignored.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class DisableCameraEventCollector(private val controller: VideoController) :
    FlowCollector<VideoEvent.DisableCamera> by FlowCollector<VideoEvent.DisableCamera>({
        QuaviTroSDK.uiSdkScope {
            enableCameraScope(controller = controller, cameraEnabled = false)
        }
    })
