/*
 * Wraps a downstream collector and passes on only VideoEvent.AgentDisconnected values, dropping
 * every other value emitted to it.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class AgentDisconnectedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VideoEvent.AgentDisconnected) {
            collector.emit(value)
        }
    }
}
