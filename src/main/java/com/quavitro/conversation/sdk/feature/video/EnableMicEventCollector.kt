/*
 * Turns each enable-mic event into a call to enableMicScope with micEnabled true inside
 * QuaviTroSDK.uiSdkScope, ignoring the event's contents.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class EnableMicEventCollector(private val controller: VideoController) :
    FlowCollector<VideoEvent.EnableMic> by FlowCollector<VideoEvent.EnableMic>({
        QuaviTroSDK.uiSdkScope {
            enableMicScope(controller = controller, micEnabled = true)
        }
    })
