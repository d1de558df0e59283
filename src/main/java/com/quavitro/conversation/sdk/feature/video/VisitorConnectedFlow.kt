/*
 * Exposes VisitorConnected events from a shared untyped flow, handing the selection to
 * VisitorConnectedCollector instead of a dedicated filter class.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits only the VisitorConnected events of the source flow.
class VisitorConnectedFlow(
    private val sourceFlow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.VisitorConnected> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.VisitorConnected>) {
        // As with the other event flows, collecting the shared source never completes normally.
        sourceFlow.collect(
            VisitorConnectedCollector<VideoEvent.VisitorConnected>(
                collector
            )
        )
    }
}
