/*
 * Implements NotificationController around one high-importance notification channel and keeps push
 * settings in preferences in step with the backend through GraphQLApi. A push counts as the SDK's
 * own when its "route" value starts with a fixed prefix. Enabling, disabling and token
 * registration run on SDK coroutine scopes and deliver callback results on the UI dispatcher.
 * Whether a backend call is made depends on QuaviTroSDK.activationStatus; without one, only the
 * local preference is written.
 */
package com.quavitro.conversation.sdk.feature.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.apiCall
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import kotlinx.coroutines.withContext

internal class NotificationControllerImpl(
    private val graphQlApi: GraphQLApi
) : NotificationController {

    /**
     * The channel ID is shared by creation, clearing and getChannelId, so all three refer to the
     * same channel.
     */
    companion object {
        private const val QUAVITRO_CHANNEL_ID = "quavitro-sdk-push-notification-channel"
        private const val QUAVITRO_CHANNEL_NAME = "quaviTro SDK notification channel"

        private const val QUAVITRO_SDK_NAVIGATION_TARGET = "quavitro-conversation-sdk"
    }

    override fun getChannelId(): String = QUAVITRO_CHANNEL_ID

    override fun createNotificationChannel(context: Context) {
        log(Logger.Level.VERBOSE) { "Creating quaviTro notification channel" }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(
                NotificationChannel(
                    QUAVITRO_CHANNEL_ID, QUAVITRO_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
                )
            )
    }

    override fun clearQuaviTroPushNotifications(context: Context) {
        log(Logger.Level.VERBOSE) { "Clearing quaviTro notification channel" }

        val notificationManager =
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // The channel is created again right after it is deleted, so notifications posted later
        // still find a channel with this ID.
        notificationManager.deleteNotificationChannel(QUAVITRO_CHANNEL_ID)
        createNotificationChannel(context)
    }

    override fun isQuaviTroPushNotification(data: Map<String, String>): Boolean {
        log(Logger.Level.VERBOSE) { "Checking push notification origin." }

        // Empty data, a missing "route" key or a route without the prefix all give false;
        // "quavitro-conversation-sdk/chat" would match.
        val isQuaviTroPushNotification = if (data.isEmpty()) {
            false
        } else {
            data["route"]?.startsWith(QUAVITRO_SDK_NAVIGATION_TARGET) == true
        }

        if (!isQuaviTroPushNotification) {
            log(Logger.Level.VERBOSE) { "This is not an quaviTro SDK notification." }
        }

        return isQuaviTroPushNotification
    }

    override fun enablePushNotifications(callback: QuaviTroSDK.Callback?) {
        log(Logger.Level.INFO) { "Enabling push notifications." }

        // Only NOT_ACTIVATED takes the local-only path; every other status goes on to the backend
        // call.
        QuaviTroSDK.ioSdkScope {
            if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.NOT_ACTIVATED) {
                log(Logger.Level.INFO) { "SDK is not activated, waiting for next activation to enable push notifications" }
                // The flag is stored and success is reported without any request to the backend.
                PreferencesAccessor.putPreference(PreferenceItem.ENABLE_PUSH_NOTIFICATIONS, true)
                withContext(QuaviTroSDK.uiDispatcher) { callback?.onSuccess() }
            } else {
                apiCall {
                    log(Logger.Level.INFO) { "Enable push notification in database." }
                    graphQlApi.enablePushToken()
                }.let {
                    // On error the preference stays as it was and the error is passed straight to
                    // the callback.
                    if (it is ApiResponse.Error) {
                        withContext(QuaviTroSDK.uiDispatcher) { callback?.onFailure(it) }
                    } else {
                        // The preference is written only once the backend call has succeeded.
                        PreferencesAccessor.putPreference(PreferenceItem.ENABLE_PUSH_NOTIFICATIONS, true)
                        withContext(QuaviTroSDK.uiDispatcher) { callback?.onSuccess() }
                    }
                }
            }
        }
    }

    override fun disablePushNotifications(callback: QuaviTroSDK.Callback?) {
        log(Logger.Level.INFO) { "Disabling push notifications." }

        QuaviTroSDK.ioSdkScope {
            // The flag is committed as false before any backend call, so it stays off locally even
            // when the backend later fails.
            PreferencesAccessor.putPreference(
                PreferenceItem.ENABLE_PUSH_NOTIFICATIONS, false, commit = true
            )
            if (QuaviTroSDK.activationStatus != QuaviTroSDK.ActivationStatus.NOT_ACTIVATED) {
                apiCall { graphQlApi.disablePushToken() }.let {
                    if (it is ApiResponse.Error) {
                        withContext(QuaviTroSDK.uiDispatcher) { callback?.onFailure(it) }
                        // Returning here skips the onSuccess call below, so the callback gets
                        // exactly one result.
                        return@ioSdkScope
                    }
                }
            }
            withContext(QuaviTroSDK.uiDispatcher) { callback?.onSuccess() }
        }
    }

    /**
     * Uses a listener that only logs, so failures from this entry point reach no caller.
     */
    override fun registerPushToken(pushToken: String) {
        registerPushToken(pushToken,  object : QuaviTroSDK.Callback {
            override fun onFailure(error: QuaviTroSDK.Error) {
                log(Logger.Level.ERROR, error) {"Error registering the push token"}
            }

            override fun onSuccess() {
                log(Logger.Level.VERBOSE) { "Push token registered" }
            }
        })
    }

     /**
      * Blank input, including a token made only of spaces, is rejected. A valid token is saved
      * before the status check, so it is kept even when the SDK is not activated. Only ACTIVATED
      * triggers a backend call, which runs on the IO scope. registerPushToken on the API receives
      * no argument, so the token does not reach it through this call. In the non-activated and
      * blank-token branches the listener is never called.
      */
     fun registerPushToken(pushToken: String, listener: QuaviTroSDK.Callback) {
        QuaviTroSDK.uiSdkScope {
            if (pushToken.isNotBlank()) {
                log(Logger.Level.VERBOSE) { "Saving push token." }
                PreferencesAccessor.putPreference(PreferenceItem.PUSH_TOKEN, pushToken, commit = false)

                when (QuaviTroSDK.activationStatus) {
                    QuaviTroSDK.ActivationStatus.ACTIVATED -> {
                        QuaviTroSDK.ioSdkScope {
                            log(Logger.Level.INFO) { "Registering push token." }
                            val response = graphQlApi.registerPushToken()
                            if (response is ApiResponse.Error) {
                                // The listener is switched back to the UI scope because the API
                                // call ran on the IO scope.
                                QuaviTroSDK.uiSdkScope { listener.onFailure(response) }
                            } else {
                                QuaviTroSDK.uiSdkScope { listener.onSuccess() }
                            }
                        }
                    }
                    else -> {
                        QuaviTroSDK.log(Logger.Level.INFO) {
                            "registerPushToken: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
                        }
                        log(Logger.Level.INFO) {
                            "SDK is not activated, waiting for next activation to register the push token"
                        }
                    }
                }
            } else {
                log(Logger.Level.ERROR) { "Invalid parameter: pushToken should not be empty." }
            }
        }
    }
}
