/*
 * Handles Firebase Cloud Messaging callbacks: each new registration token goes to the chat
 * manager, and each incoming message is first offered to the chat manager, then checked for two
 * campaign fields that are passed to user tracking.
 */
package com.elsavia.catalog

import com.elsavia.data.managers.ChatManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PushReceiver:FirebaseMessagingService(), KoinComponent {

    /**
     * Both dependencies are resolved lazily from Koin on first access, so Koin must be started
     * before the service uses them.
     */
    val chatManager:ChatManager by inject()
    val userTrackingRepo:UserTrackingRepo by inject()

    override fun onNewToken(token: String) {
        Timber.d("new push token $token")
        chatManager.registerPushToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Catching Throwable keeps any failure in chat handling or tracking inside this callback;
        // such errors are only logged.
        try {
            Timber.d("received a push:${message}")
            val handlePush = chatManager.handlePush(message)
            Timber.d("push handled by chat :$handlePush")
            if (message.data.containsKey("at_medium") && message.data.containsKey("at_campaign")) {
                val atMedium = message.data["at_medium"]
                val atCampaign = message.data["at_campaign"]
                // containsKey alone lets null or empty values through, so both must be non-empty:
                // at_medium="push" with an empty at_campaign skips the update.
                if (!atMedium.isNullOrEmpty() && !atCampaign.isNullOrEmpty()) {
                    userTrackingRepo.updateNotificationInfo(atMedium,atCampaign)
                }
            }

        } catch (e: Throwable) {
            Timber.e(e,"Error receiving push")
        }

    }
}
