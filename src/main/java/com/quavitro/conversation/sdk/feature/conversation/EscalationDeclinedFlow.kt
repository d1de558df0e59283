package com.quavitro.conversation.sdk.feature.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Flow of the EscalationDeclined events emitted by the source
internal class EscalationDeclinedFlow(private val source: MutableSharedFlow<Any?>) : Flow<Any> {
    /**
     * Each collector gets its own filter, and since the source is a SharedFlow, collection never
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<Any>) = source.collect(EscalationDeclinedFlowCollector(collector))
}
