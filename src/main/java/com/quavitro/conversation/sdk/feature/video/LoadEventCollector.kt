/*
 * Turns each load event into a loadScope call inside QuaviTroSDK.uiSdkScope, passing the
 * controller plus the event's thumbnail view, primary view and video settings.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.flow.FlowCollector

internal class LoadEventCollector(
    private val controller: VideoController
) : FlowCollector<VideoEvent.Load> by FlowCollector({ value: VideoEvent.Load ->
    QuaviTroSDK.uiSdkScope {
        loadScope(
            controller = controller,
            thumbnailView = value.thumbnailView,
            primaryView = value.primaryView,
            videoSettings = value.videoSettings
        )
    }
})
