package com.quavitro.conversation.sdk.feature.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Flow of the CallEnded events emitted by the source
internal class CallEndedFlow(private val source: MutableSharedFlow<Any?>) : Flow<Any> {
    /**
     * Filtering happens per collector, and because the source is a SharedFlow, collection never
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<Any>) = source.collect(CallEndedFlowCollector(collector))
}
