/*
 * Exposes the shared untyped event stream as a typed switch-camera flow by wrapping each collector
 * in SwitchCameraEventFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SwitchCameraEventFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.SwitchCamera> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.SwitchCamera>) {
        // Every collect makes a fresh filter and subscription.
        flow.collect(SwitchCameraEventFilter(collector))
    }
}
