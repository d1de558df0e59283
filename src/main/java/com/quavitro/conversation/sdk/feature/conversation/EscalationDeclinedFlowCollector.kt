/*
 * Serves as the type filter that EscalationDeclinedFlow wraps around each collector of its shared
 * source. Nulls and every other event are dropped silently.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only EscalationDeclined events on to the downstream collector
internal class EscalationDeclinedFlowCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoEvent.EscalationDeclined) {
            downstream.emit(value)
        }
    }
}
