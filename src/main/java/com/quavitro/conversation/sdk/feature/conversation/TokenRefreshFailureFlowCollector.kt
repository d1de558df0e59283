/*
 * Serves as the filter installed by TokenRefreshFailureFlow, so TokenRefreshFailureHandler can
 * cast each value it receives without checking. Nulls and other events are dropped.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.authentication.AuthTokenPeriodicRefresher
import kotlinx.coroutines.flow.FlowCollector

// Passes only TokenRefreshFailure events on to the downstream collector
internal class TokenRefreshFailureFlowCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AuthTokenPeriodicRefresher.TokenRefreshFailure) {
            downstream.emit(value)
        }
    }
}
