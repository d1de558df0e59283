/*
 * Presents the chatbox screen and holds its configuration. On construction it registers an
 * ActivityLifecycleController with the application, which keeps a reference to the current
 * activity; isChatboxPresented and setupChatbox both read it. presentChatboxActivity starts
 * ChatboxActivity only once the SDK is activated, otherwise it logs a warning. setupChatbox
 * replaces the stored configuration and passes it to every configuration listener while an
 * activity is current.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.annotation.MainThread
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.lifecycle.ActivityLifecycleController
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log

/**
 * Presents the chatbox and holds its configuration. It follows the current activity, so it knows
 * whether the chatbox is on screen.
 */
internal class ChatboxControllerImpl(application: Application) : ChatboxController, ActivityLifecycleController.CurrentActivityUpdatedListener {

    /**
     * False when no activity reference is held, when it yields null, or when the current activity
     * is not a ChatboxActivity.
     */
    override fun isChatboxPresented() = activityLifecycleController.currentActivityReference?.get() is ChatboxActivity
    /**
     * No work on activity changes: isChatboxPresented reads the current activity each time it is
     * asked.
     */
    override fun onCurrentActivityUpdated() = Unit


    // Listener
    override val listeners: MutableList<ChatboxListener> = ArrayList()
    /**
     * Registered as the controller is built, with this controller as its update listener.
     */
    internal val activityLifecycleController = ActivityLifecycleController(this).also {
        application.registerActivityLifecycleCallbacks(it)
    }

    /** The chatbox screen on display, told of conversation changes. */
    internal var viewCallback: ChatboxViewCallback? = null

    @MainThread
    override fun presentChatboxActivity(context: Context) {
        // Before activation nothing starts and no exception is thrown; only a warning is logged.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            log(Logger.Level.VERBOSE, "Presenting chatbox.")
            context.startActivity(Intent(context, ChatboxActivity::class.java))
        } else {
            log(
                Logger.Level.WARNING,
                "presentChatboxActivity" +
                        ": SDK is not activated. Please call QuaviTroSDK.activate() and retry."
            )
        }
    }


    // Chatbox configuration
    internal var configuration: ChatboxConfiguration =
        ChatboxConfiguration(0xFF1BC74E.toInt(), null, null, null, null, Color.WHITE, Color.BLACK)
    /**
     * Told in list order by setupChatbox.
     */
    internal val configurationListeners: MutableList<ChatboxConfigurationListener> = ArrayList()

    @MainThread
    override fun setupChatbox(configuration: ChatboxConfiguration) {
        log(Logger.Level.VERBOSE, "Setting up Conversation View configuration.")
        this.configuration = configuration
        // The new configuration is always stored. The listeners are updated only while an
        // activity is current.
        activityLifecycleController.currentActivityReference?.get()?.let { activity ->
            configurationListeners.forEach { configurationListener ->
                configurationListener.onChatboxConfigurationUpdated(configuration)
            }
        }
    }
}
