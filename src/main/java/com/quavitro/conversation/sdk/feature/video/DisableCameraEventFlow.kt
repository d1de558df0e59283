/*
 * Exposes the shared untyped event stream as a typed disable-camera flow by wrapping each
 * collector in DisableCameraEventFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DisableCameraEventFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.DisableCamera> {
    /**
     * Suspends until cancelled, since shared-flow collection never ends normally.
     */
    override suspend fun collect(collector: FlowCollector<VideoEvent.DisableCamera>) {
        flow.collect(DisableCameraEventFilter(collector))
    }
}
