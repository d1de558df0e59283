/*
 * Each call to collect starts a separate collection of the shared source, with the given collector
 * wrapped in a TokenRefreshFailure filter.
 */
package com.quavitro.conversation.sdk.feature.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Flow of the TokenRefreshFailure events emitted by the source
internal class TokenRefreshFailureFlow(private val source: MutableSharedFlow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) = source.collect(
        TokenRefreshFailureFlowCollector(
            collector
        )
    )
}
