/*
 * Connects push-notification actions to the GraphQL backend and to stored preferences. Enabling
 * and disabling run the network call on the IO dispatcher and report the outcome to an optional
 * callback on the main dispatcher. Token registration always stores a non-blank token, but sends
 * it only when a visitor JWT is already saved. The origin check reads only the notification's
 * "route" entry.
 */
package com.quavitro.conversation.sdk.controller.notification

import com.quavitro.conversation.sdk.model.SDKCallback
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationSDKControllerImpl(private val graphQLApi: GraphQLApi) : NotificationSDKController {

    companion object {
        /**
         * Used as a required prefix for the "route" value.
         */
        const val INTERNAL_CHANNEL_ID = "quavitro-conversation-sdk"
    }

    override fun disablePushNotifications(listener: SDKCallback?) {
        Logger.log(Logger.Level.INFO, "Disabling push notifications.")

        // Runs on GlobalScope, so the method returns before the result is known and the request is
        // not tied to any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // A null result means success; any non-null value is passed to onFailure.
            val e = graphQLApi.disablePushToken()

            if (e != null) {
                // A null listener means the outcome is silently dropped.
                withContext(Dispatchers.Main) {
                    listener?.onFailure(e)
                }
            } else {
                withContext(Dispatchers.Main) {
                    listener?.onSuccess()
                }
            }
        }
    }

    override fun enablePushNotifications(listener: SDKCallback?) {
        Logger.log(Logger.Level.INFO, "Enabling push notifications.")

        GlobalScope.launch(Dispatchers.IO) {
            // Same result contract as disablePushToken: null means success.
            val e = graphQLApi.enablePushToken()

            if (e != null) {
                withContext(Dispatchers.Main) {
                    listener?.onFailure(e)
                }
            } else {
                withContext(Dispatchers.Main) {
                    listener?.onSuccess()
                }
            }
        }
    }

    override fun isQuaviTroPushNotification(data: Map<String, String>): Boolean {
        Logger.log(Logger.Level.VERBOSE, "Checking push notification origin.")

        // An empty map is rejected before the route lookup.
        if (data.isEmpty()) {
            Logger.invalidParameterLog("data")
            return false
        }

        // A missing "route" key means the notification is not treated as this SDK's.
        val route = data["route"] ?: run {
            Logger.log(
                Logger.Level.VERBOSE,
                "Oops. It seems that it's not an quaviTro notification. We can't process it."
            )
            return false
        }

        // This is a prefix match, so a route of "quavitro-conversation-sdk-chat" is accepted too.
        return route.startsWith(INTERNAL_CHANNEL_ID)
    }

    override fun registerPushToken(pushToken: String) {
        // A blank token such as "  " is rejected, and nothing is stored.
        if (pushToken.isBlank()) {
            Logger.invalidParameterLog("pushToken")
            return
        }

        Logger.log(Logger.Level.VERBOSE, "Saving push token.")
        // Saved before the JWT check, so the token is kept even when it is not sent now.
        PreferencesManager.put(PreferencesManager.Preferences.pushToken, pushToken)

        val jwtToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")

        // The token is only sent to the server right away when a visitor JWT token is stored.
        if (jwtToken.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                Logger.log(Logger.Level.INFO, "Registering push token.")
                val e = graphQLApi.registerPushToken()

                // Failures are only logged, because this method has no callback.
                if (e != null) {
                    Logger.log(Logger.Level.ERROR, "Error registering the push token: ${e.message}")
                } else {
                    Logger.log(Logger.Level.VERBOSE, "Push token registered")
                }
            }
        }
    }
}
