/*
 * Exposes the shared untyped event stream as a typed enable-camera flow by wrapping each collector
 * in EnableCameraEventFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EnableCameraEventFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.EnableCamera> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.EnableCamera>) {
        // Each collect subscribes anew and suspends until cancelled.
        flow.collect(EnableCameraEventFilter(collector))
    }
}
