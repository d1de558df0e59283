package com.quavitro.conversation.sdk.feature.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Flow of the StartConversation events emitted by the source
internal class StartConversationFlow(private val source: MutableSharedFlow<Any?>) : Flow<Any> {
    /**
     * Each collection wraps its collector anew, and since the source is a SharedFlow, collection
     * never completes.
     */
    override suspend fun collect(collector: FlowCollector<Any>) = source.collect(StartConversationFlowCollector(collector))
}
