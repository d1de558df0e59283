/*
 * Forwards only AgentConnected values from an untyped stream to the wrapped downstream collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class AgentConnectedFilter(
    private val collector: FlowCollector<VideoEvent.AgentConnected>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // Null and every other type are dropped silently.
        if (value is VideoEvent.AgentConnected) {
            collector.emit(value)
        }
    }

}
