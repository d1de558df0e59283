/*
 * Each collection wraps the given collector in an AgentDisconnectedFilter and subscribes it to the
 * shared source.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits only the AgentDisconnected events of the source flow.
class AgentDisconnectedFlow(
    private val sourceFlow: MutableSharedFlow<Any?>
) : Flow<VideoEvent.AgentDisconnected> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.AgentDisconnected>) {
        // Collecting a shared flow never completes normally, so this suspends until the collecting
        // coroutine is cancelled.
        sourceFlow.collect(
            AgentDisconnectedFilter(
                collector
            )
        )
    }
}
