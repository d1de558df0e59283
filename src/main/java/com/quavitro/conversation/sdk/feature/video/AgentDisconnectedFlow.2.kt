/*
 * Presents a shared flow as a Flow that delivers only AgentDisconnected events, by routing each
 * collect call through AgentDisconnectedCollector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class AgentDisconnectedFlow(
    private val flow: MutableSharedFlow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(AgentDisconnectedCollector(collector))
    }
}
