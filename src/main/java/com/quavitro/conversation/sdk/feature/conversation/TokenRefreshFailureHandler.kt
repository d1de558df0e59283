/*
 * Casts each value to TokenRefreshFailure, so it must sit behind TokenRefreshFailureFlow, and
 * other values throw. The controller is cleared before the fragment is notified, and showError
 * receives the failure object itself.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.authentication.AuthTokenPeriodicRefresher
import kotlinx.coroutines.flow.FlowCollector

// Clears the conversation state and reports the token refresh failure
internal class TokenRefreshFailureHandler(
    private val controller: ConversationControllerImpl
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val failure = value as AuthTokenPeriodicRefresher.TokenRefreshFailure
        controller.clear()
        controller.notifyFragment tokenRefreshFailureLambda@{
            it.showError(
                failure
            )
        }
    }
}
