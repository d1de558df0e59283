/*
 * Exposes the shared untyped event stream as a typed enable-mic flow by wrapping each collector in
 * EnableMicEventFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EnableMicEventFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.EnableMic> {
    override suspend fun collect(collector: FlowCollector<VideoEvent.EnableMic>) {
        // Suspends until the collecting coroutine is cancelled.
        flow.collect(EnableMicEventFilter(collector))
    }
}
