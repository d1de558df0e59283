package com.quavitro.conversation.sdk.feature.notification

import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Push notification contract: channel setup, origin check, enable and disable state, and token
 * registration. A null callback means the caller is not told the outcome.
 */
interface NotificationController {

    /**
     * Get the notification channel ID.
     */
    fun getChannelId(): String

    /**
     * Allow the SDK to create a push notification channel.
     */
    fun createNotificationChannel(context: Context)

    /**
     * Delete all push notifications linked to the SDK.
     */
    fun clearQuaviTroPushNotifications(context: Context)

    /**
     * Check if the remote message is an SDK notification.
     *
     * @param data the remote message data.
     */
    fun isQuaviTroPushNotification(data: Map<String, String>): Boolean

    /**
     * Activates the push notifications.
     */
    fun enablePushNotifications(callback: QuaviTroSDK.Callback? = null)

    /**
     * Deactivates the push notifications.
     */
    fun disablePushNotifications(callback: QuaviTroSDK.Callback? = null)

    /**
     * Register push notification token to quaviTro.
     *
     * @param pushToken push notification token to register.
     */
    fun registerPushToken(pushToken: String)
}
