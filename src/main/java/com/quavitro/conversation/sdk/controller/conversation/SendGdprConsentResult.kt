/*
 * Handles the result of sending a GDPR consent choice. On an error, callbacks are told and nothing
 * is stored. Otherwise the choice is saved, and a granted consent also resets the conversation.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.apollographql.apollo.exception.ApolloException
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConversationSDKControllerImpl.sendGdprConsentResult(
    error: ApolloException?,
    consent: Boolean
) {
    if (error != null) {
        chatboxFragmentCallbacks.forEach { it.consentNotSent(error) }
        return
    }

    PreferencesManager.put(PreferencesManager.Preferences.gdprConsent, consent)

    if (consent) {
        // Callbacks are notified only after this reset on the IO dispatcher has completed.
        withContext(Dispatchers.IO) {
            resetConversationAfterGdprConsent()
        }

        chatboxFragmentCallbacks.forEach { it.conversationReceivedWithGdpr() }
    }
}
