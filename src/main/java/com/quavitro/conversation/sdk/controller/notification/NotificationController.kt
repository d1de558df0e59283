package com.quavitro.conversation.sdk.controller.notification

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.model.SDKCallback

/**
 * Controller to interact with the push notifications.
 */
@Keep
interface NotificationController {

    /**
     * Register given push token.
     *
     * @param pushToken the push token
     */
    @Keep
    fun registerPushToken(pushToken: String)

    /**
     * Check if this message/notification is an quaviTro one based on it's data.
     *
     * @param data message's data
     * @return Whether the message/notification is an quaviTro one
     */
    @Keep
    fun isQuaviTroPushNotification(data: Map<String, String>): Boolean

    /**
     * Enable push notifications for quaviTro.
     *
     * @param listener trigger to [com.quavitro.conversation.sdk.model.SDKCallback.onFailure]
     * in case of error.
     */
    @Keep
    fun enablePushNotifications(listener: SDKCallback?)

    /**
     * Disable push notifications for quaviTro.
     *
     * @param listener trigger to [com.quavitro.conversation.sdk.model.SDKCallback.onFailure]
     * in case of error.
     */
    @Keep
    fun disablePushNotifications(listener: SDKCallback?)
}
