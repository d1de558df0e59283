/*
 * Forwards an Apollo error to each registered chatbox fragment callback via onConversationError.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.apollographql.apollo.exception.ApolloException

internal suspend fun ConversationSDKControllerImpl.notifyConversationError(error: ApolloException) {
    chatboxFragmentCallbacks.forEach { it.onConversationError(error) }
}
