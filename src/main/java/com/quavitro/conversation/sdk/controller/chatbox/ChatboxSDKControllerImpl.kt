package com.quavitro.conversation.sdk.controller.chatbox

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.annotation.MainThread
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKController
import com.quavitro.conversation.sdk.controller.lifecycle.ActivityLifecycleController
import com.quavitro.conversation.sdk.controller.targeting.TargetingSDKController
import com.quavitro.conversation.sdk.model.configuration.ChatButtonPosition
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.view.ChatboxActivity

/**
 * Keeps the default chat button in sync with whichever activity is current. Every change of
 * current activity re-runs updateChatButton.
 */
internal class ChatboxSDKControllerImpl : ChatboxSDKController, ActivityLifecycleController.CurrentActivityUpdatedListener,
    OverlayController.OverlayControllerCallback {

    override fun getChatboxConfiguration() = configuration
    /**
     * False when there is no current activity or its reference has been cleared.
     */
    override fun isChatboxPresented() = activityLifecycleController.currentActivityReference?.get() is ChatboxActivity
    override fun onCurrentActivityUpdated() = updateChatButton()


    // Controllers
    internal var conversationSDKController: ConversationSDKController? = null
    internal var targetingSDKController: TargetingSDKController? = null


    // Listener
    override var listeners: List<ChatboxListener> = ArrayList()
    internal val activityLifecycleController = ActivityLifecycleController(this)

    @MainThread
    override fun presentChatboxActivity(context: Context) {
        // The chatbox is only started once the SDK is activated. Otherwise the call only logs a
        // warning.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            Logger.log(Logger.Level.VERBOSE, "Presenting chatbox.")
            context.startActivity(Intent(context, ChatboxActivity::class.java))
        } else {
            Logger.log(
                Logger.Level.WARNING,
                "presentChatboxActivity" +
                        ": SDK is not activated. Please call QuaviTroSDK.activate() and retry."
            )
        }
    }


    // Chat Button Position
    internal val overlayController = OverlayController(this)
    /**
     * Default margins of 10 on the left and 10 at the bottom, applied as FrameLayout margins in
     * pixels.
     */
    internal var chatButtonPosition : ChatButtonPosition = ChatButtonPosition(10, 10)

    override fun getChatButtonPosition() = chatButtonPosition

    @MainThread
    override fun setChatButtonPosition(leftMargin: Int, bottomMargin: Int) {
        // The position is stored even when no activity is current. It is applied the next time the
        // button is shown.
        this.chatButtonPosition = ChatButtonPosition(leftMargin, bottomMargin)
        activityLifecycleController.currentActivityReference?.get()?.let { activity ->
            overlayController.updatePosition(activity)
        }
    }


    // Chat Button Added programatically
    override var useDefaultChatButton: Boolean = true
        set(value) {
            field = value
            // Re-evaluating at once shows or hides the button as soon as the flag changes.
            updateChatButton()
        }


    // Chatbox configuration
    internal var configuration: ChatboxConfiguration =
        ChatboxConfiguration(0xFF1BC74E.toInt(), null, null, null, null, Color.WHITE, Color.BLACK)
    internal val configurationListeners: List<ChatboxConfigurationListener> = ArrayList()

    @MainThread
    override fun setupChatbox(configuration: ChatboxConfiguration) {
        Logger.log(Logger.Level.VERBOSE, "Setting up Conversation View configuration.")
        this.configuration = configuration
        // The new configuration is always stored. The button and the listeners are updated only
        // while an activity is current.
        activityLifecycleController.currentActivityReference?.get()?.let { activity ->
            overlayController.updateConfiguration(activity)
            configurationListeners.forEach { configurationListener ->
                configurationListener.onChatboxConfigurationUpdated(configuration)
            }
        }
    }

    override fun updateChatButton() {
        // Nothing to update without a live current activity.
        val activity = activityLifecycleController.currentActivityReference?.get() ?: return
        // A missing controller counts as no available rule or no ongoing conversation.
        val hasConversationAvailable = targetingSDKController?.hasAvailableActiveTargetingRule() ?: false
        val hasConversationOngoing = conversationSDKController?.hasOngoingConversation() ?: false
        val shouldShowChatButton = useDefaultChatButton && (hasConversationAvailable || hasConversationOngoing)
        if (shouldShowChatButton) {
            val chatButtonSeenConversationId = PreferencesManager.find(PreferencesManager.Preferences.lastMessageId, "")
            val currentConversationId =
                conversationSDKController?.conversation?.messages?.lastOrNull()?.id ?: ""
            // The badge shows only when a seen message id was stored and differs from the newest
            // message id. For example, stored "a" and newest "b" show it. An empty stored id never
            // shows it.
            val shouldShowBubble = chatButtonSeenConversationId.isNotBlank() && currentConversationId != chatButtonSeenConversationId
            overlayController.showChatButton(activity, shouldShowBubble) { presentChatboxActivity(activity) }
        } else {
            overlayController.hideChatButton(activity)
        }
    }
}
