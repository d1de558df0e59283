/*
 * Wraps a chat SDK so that it is activated only when a caller first asks for an allowed targeting
 * rule. Once activation succeeds, the chatbox is configured and the requested rule is activated
 * before queued callbacks run. Requests flow through runWhenRuleActive, handleRuleActivation,
 * activateSdk and activatePendingRule, and ActiveRuleListener then promotes the pending rule to
 * active and drains the callbacks. activeRuleId, pendingRuleId and pendingCallbacks are touched on
 * the main looper, and the entry points post there when called from another thread. The class also
 * opens the chatbox, optionally behind a warning read from the realtime database, routes push
 * messages and shows the chat notification.
 */
package com.elsavia.catalog.managers

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsavia.catalog.BLGApplication
import com.elsavia.catalog.R
import com.elsavia.catalog.data.user.UserRepository
import com.elsavia.catalog.db.ConfigFlagDelegate
import com.elsavia.catalog.db.DatabaseRoot
import com.elsavia.catalog.db.beans.ChatWarningMessage
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.chat.ChatRestoreActivity
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.catalog.utils.formatHtml
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxListener
import com.quavitro.conversation.sdk.controller.conversation.ConversationListener
import com.quavitro.conversation.sdk.controller.targeting.TargetingListener
import com.quavitro.conversation.sdk.model.SDKCallback
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration
import com.quavitro.conversation.sdk.model.conversation.IncomingMessageAvatar
import com.quavitro.conversation.sdk.model.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.model.gdpr.GDPRListener
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.language.LanguageOption
import com.quavitro.conversation.sdk.model.targeting.NavigationOption
import com.quavitro.conversation.sdk.type.Language
import timber.log.Timber
import java.util.UUID

class ChatManager constructor(
        private val environmentManager: EnvironmentManager,
        private val userRepo: UserRepository,
        val privacyManager: PrivacyManager,
        val context: Context
) {

    companion object {
        const val BROADCAST_REFRESH_CHAT = "BROADCAST_REFRESH_CHAT"
        /**
         * A fixed id, so a new chat push replaces the previous notification and onChatboxOpened
         * can cancel it.
         */
        const val PUSH_NOTIFICATION_ID = 523
    }

    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    val broadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    /**
     * keepSynced keeps this config subtree cached and refreshed locally, so the enabled flag and
     * the warning node below it can be read without waiting for a first fetch.
     */
    private val chatConfigRef = DatabaseRoot.ConfigInstance.get().child("chat/android")
            .apply {
                keepSynced(true)
            }
    /**
     * Passes the boxed Boolean class, which matches the nullable Boolean type that isConfigEnabled
     * exposes.
     */
    private val chatEnabledDelegate = ConfigFlagDelegate(Boolean::class.javaObjectType, this.chatConfigRef.child("enabled"), false)

    /**
     * Kotlin delegation calls the delegate on every read, so each check sees the delegate's
     * current value rather than a copy taken at construction.
     */
    val isConfigEnabled: Boolean? by chatEnabledDelegate

    /**
     * Set when the chatbox is presented and cleared when that activity is destroyed. It is used
     * only as the launcher for the GDPR more-information page.
     */
    private var currentActivity: Activity? = null

    /**
     * Passed to the SDK at activation. Tapping more information opens a web page from the current
     * chat activity, or does nothing when none is recorded.
     */
    private val gdprOption = GDPROption.Enabled(GDPREnabledOption.Listener(
            (object : GDPRListener {
                override fun didTapMoreInformation() {
                    Timber.i("didTapMoreInformation")
                    currentActivity?.let {
                        it.startActivity(WebViewActivity.intent(it, "https://m.shop.example/evenement/infos-legales#ong-private"))
                    }
                }
            })
    ))

    /**
     * Moves from NONE to PENDING in activateSdk, then to DONE or FAILED from the SDK callback.
     * Nothing resets it, so after FAILED no rule can be activated for the life of this instance.
     */
    private enum class ActivationState {
        NONE, PENDING, DONE, FAILED
    }

    private var activationState = ActivationState.NONE

    // rules
    private val sdkId = context.resources.getInteger(R.integer.quavitro_sdk_id)
    /**
     * Each rule id is parsed from a string resource at construction, and UUID.fromString throws if
     * a resource is not a valid UUID.
     */
    val defaultRuleId = UUID.fromString(context.getString(R.string.quavitro_rule_default))
    private val ruleLId = UUID.fromString(context.getString(R.string.quavitro_rule_l))
    private val ruleMId = UUID.fromString(context.getString(R.string.quavitro_rule_m))
    val secondaryRuleId = UUID.fromString(context.getString(R.string.quavitro_rule_secondary))
    val ruleOId = UUID.fromString(context.getString(R.string.quavitro_rule_o))
    val webRuleId = UUID.fromString(context.getString(R.string.quavitro_rule_web))
    val mailRuleId = UUID.fromString(context.getString(R.string.quavitro_rule_mail))
    private val ruleRId = UUID.fromString(context.getString(R.string.quavitro_rule_r))

    /**
     * runWhenRuleActive silently ignores rules outside this list.
     */
    val allowedRuleIds = listOf(defaultRuleId, secondaryRuleId, ruleOId, webRuleId, mailRuleId)


    var attemptCount = 0
        private set
    /**
     * Callbacks waiting for pendingRuleId to become active. The list is cleared when a different
     * rule is requested, when activation fails, or after the callbacks have run.
     */
    private val pendingCallbacks = mutableListOf<() -> Unit>()

    /**
     * Set only by ActiveRuleListener, and only while a rule is pending when the SDK reports
     * availability. It is cleared when the SDK reports that no rule is available.
     */
    private var activeRuleId: UUID? = null
    /**
     * The rule that has been requested but not yet confirmed by the SDK. The activation success
     * callback and the conversation listener read it to resume activation.
     */
    private var pendingRuleId: UUID? = null

    private val warningRef = chatConfigRef.child("warning")

    /**
     * Registers the chatbox listener and the push token but does not activate the SDK. Activation
     * waits for the first rule request.
     */
    @MainThread
    fun initialize(app: BLGApplication) {
        QuaviTroSDK.initiate(app)
        QuaviTroSDK.chatboxController.listeners.add(object : ChatboxListener {
            override fun onChatboxClosed() {
                // Both closing and opening the chatbox reset the display-next flag. Opening also
                // removes any chat notification still shown.
                ElsaviaBaseActivity.shouldDisplayChatToNextDisplay.set(false)
            }

            override fun onChatboxOpened() {
                ElsaviaBaseActivity.shouldDisplayChatToNextDisplay.set(false)
                notificationManager.cancel(PUSH_NOTIFICATION_ID)
            }
        })
        // Token retrieval is asynchronous, and registerPushToken runs only when it succeeds.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this::registerPushToken)
    }

    /**
     * On a true update with a rule pending, promotes that rule to active and runs the queued
     * callbacks in order. A callback that asks for the same rule again therefore sees activeRuleId
     * already set and runs immediately. A false update clears activeRuleId but keeps any pending
     * rule.
     */
    private inner class ActiveRuleListener : TargetingListener {
        override fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean) {
            Timber.d("QuaviTro onActiveTargetingRuleAvailabilityUpdated = $isActiveTargetingRuleAvailable")
            // Both branches carry the same logic, and the second one posts it to the main looper
            // so the shared rule state is only changed there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Timber.i("has rule activated ? ${QuaviTroSDK.targetingController.hasAvailableActiveTargetingRule()}")
                if (isActiveTargetingRuleAvailable) {
                    pendingRuleId?.let { ruleId ->
                        Timber.i("rule activated $ruleId")
                        activeRuleId = ruleId
                        pendingRuleId = null
                        pendingCallbacks.forEach { it() }
                        pendingCallbacks.clear()
                    }
                } else {
                    activeRuleId = null
                }
            } else {
                mainHandler.post {
                    Timber.i("has rule activated ? ${QuaviTroSDK.targetingController.hasAvailableActiveTargetingRule()}")
                    if (isActiveTargetingRuleAvailable) {
                        pendingRuleId?.let { ruleId ->
                            Timber.i("rule activated $ruleId")
                            activeRuleId = ruleId
                            pendingRuleId = null
                            pendingCallbacks.forEach { it() }
                            pendingCallbacks.clear()
                        }
                    } else {
                        activeRuleId = null
                    }
                }
            }
        }
    }

    /**
     * Only the conversation-status event does work. When the status changes while a rule is still
     * pending, activation is retried.
     */
    private inner class ConversationEventListener : ConversationListener {
        override fun onNewMessageReceived(content: String) {
            Timber.i("onNewMessageReceived : $content")
        }

        override fun handleClickedUrl(uri: Uri): Boolean {
            Timber.i("handleClickedUrl : $uri")
            return false
        }

        override fun onOngoingConversationStatusChanged(hasOngoingConversation: Boolean) {
            Timber.i("onOngoingConversationStatusChanged: $hasOngoingConversation")
            if (pendingRuleId != null) {
                activatePendingRule()
            }
        }
    }

    /**
     * If a conversation is ongoing, the pending rule is dropped and its callbacks run at once
     * while activeRuleId stays unchanged. Because pendingRuleId is then null, the block below
     * activates nothing.
     */
    private fun activatePendingRule() {
        if (QuaviTroSDK.conversationController.hasOngoingConversation()) {
            Timber.i("activatePendingRule : hasOngoingConversation")
            pendingRuleId = null
            pendingCallbacks.forEach { it() }
            pendingCallbacks.clear()
        }
        // For example, with webRuleId pending and no conversation, this registers an
        // ActivateNewRule navigation for it and activates it. activeRuleId becomes webRuleId only
        // when ActiveRuleListener later receives a true update.
        pendingRuleId?.let {
            with(QuaviTroSDK.targetingController) {
                registerUserNavigation(NavigationOption.ActivateNewRule(it))
                activateTargetingRule(it)
            }
        }
    }

    // Runs on the main thread, posting there when called from another thread
    private fun configureSdk() {
        // A local function lets both threading branches share one body. It is called only from the
        // activation success callback, and activateSdk starts activation only from NONE.
        fun action() {
            with(QuaviTroSDK) {
                targetingController.setLanguage(LanguageOption.Custom(Language.fr))
                targetingController.listeners.add(ActiveRuleListener())
                chatboxController.setUseDefaultChatButton(false)
                val chatboxConfiguration = ChatboxConfiguration(
                        ContextCompat.getColor(context, R.color.chat_list_bg),
                        context.getString(R.string.chat_header_title),
                        context.getString(R.string.chat_box_Interlocutor),
                        context.getString(R.string.chat_first_message),
                        null,
                        ContextCompat.getColor(context, R.color.chat_incoming),
                        ContextCompat.getColor(context, R.color.chat_outgoing),
                        IncomingMessageAvatar.Image(ContextCompat.getDrawable(context, R.drawable.avatar)!!)
                )
                chatboxController.setupChatbox(chatboxConfiguration)
                conversationController.listeners.add(ConversationEventListener())
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post {
                action()
            }
        }
    }

    /**
     * A privacy refusal leaves the state at NONE, so a later rule request can start activation
     * again once chat is allowed.
     */
    private fun activateSdk() {
        if (activationState != ActivationState.NONE || !privacyManager.isChatAllowed()) {
            return
        }
        activationState = ActivationState.PENDING

        // A signed-in profile uid gives simple authentication with that uid; without a uid the
        // session is anonymous.
        val authOption = when (val uid = userRepo.profile?.uid) {
            null -> AuthenticationOption.Anonymous
            else -> AuthenticationOption.Simple(uid)
        }
        QuaviTroSDK.activate(sdkId, authOption, gdprOption, object : SDKCallback {
            override fun onSuccess() {
                Timber.i("quavitro SDK activated")
                activationState = ActivationState.DONE
                configureSdk()
                // Posting after configureSdk matters when this callback runs off the main thread.
                // The configuration is posted first, and the handler's queue order then runs it
                // before rule activation.
                mainHandler.post { activatePendingRule() }
            }

            override fun onFailure(t: Throwable) {
                Timber.e(t, "error activating quavitro SDK")
                activationState = ActivationState.FAILED
                // After a failure the queued callbacks are discarded without being run.
                pendingRuleId = null
                pendingCallbacks.clear()
            }
        })
    }

    fun registerPushToken(token: String) {
        // Logs only the first eight characters of the token.
        Timber.i("quaviTro : registering push token ${token.take(8)}...")
        QuaviTroSDK.notificationController.registerPushToken(token)
    }

    // behavior

    @MainThread
    fun openChatDialog(activity: AppCompatActivity, flavor: String?, withOngoingConversation: Boolean) {
        // Reads the warning once from the database. The warning dialog is shown only when its
        // activated flag is true and the caller reports an ongoing conversation. A null warning,
        // from a cancelled read or a mapping error, opens the chat directly.
        loadChatWarning { warning ->
            Timber.i("openChatDialog($warning)")
            if (warning?.activated == true && withOngoingConversation) {
                showWarningDialog(activity, flavor, warning)
            } else {
                reallyOpenChatDialog(activity, flavor)
            }
        }
    }

    private fun showWarningDialog(activity: AppCompatActivity, flavor: String?, warning: ChatWarningMessage) {
        val title = warning.title?.takeIf { it.isNotBlank() }
        val message = warning.message?.takeIf { it.isNotBlank() }
        if (title == null || message == null) {
            return
        }
        // The positive button falls back to the ok string when the configured label is null or
        // blank, and pressing it presents the chatbox.
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message.formatHtml())
                .setPositiveButton(warning.button?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.ok)) { _, _ ->
                    reallyOpenChatDialog(activity, flavor)
                }.show()
    }

    private fun reallyOpenChatDialog(activity: AppCompatActivity, flavor: String?) {
        // Recorded before presenting the chatbox, so the GDPR link has an activity to launch from.
        currentActivity = activity
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyed() {
                Timber.i("chat activity owner destroyed")
                activity.lifecycle.removeObserver(this)

                // The reference is cleared only if it still points to this activity. An older
                // activity destroyed after a newer chat opening therefore does not clear the newer
                // one.
                if (activity == currentActivity) {
                    currentActivity = null
                }
            }
        })
        QuaviTroSDK.chatboxController.presentChatboxActivity(activity)
    }

    /**
     * Returns whether the push belongs to the chat SDK, so callers can skip their own handling.
     * For chat pushes it always broadcasts a refresh, and it shows a notification only while the
     * chatbox is not on screen.
     */
    fun handlePushMessage(remoteMessage: RemoteMessage): Boolean {
        val isQuaviTro = QuaviTroSDK.notificationController.isQuaviTroPushNotification(remoteMessage.data)
        if (isQuaviTro) {
            sendRefreshBroadcast()

            if (shouldShowPushNotification(remoteMessage)) {
                showChatNotification(remoteMessage)
            }
        }
        return isQuaviTro
    }

    fun shouldShowPushNotification(remoteMessage: RemoteMessage) = QuaviTroSDK.run {
        with(notificationController) {
            // Repeats the SDK ownership check, so this also returns false for non-chat pushes when
            // called on its own.
            isQuaviTroPushNotification(remoteMessage.data) && !chatboxController.isChatboxPresented()
        }
    }

    fun hasActiveConversation(): Boolean {
        // Returns false until activation is DONE, so the conversation controller is not queried
        // before the SDK is activated.
        return activationState == ActivationState.DONE && QuaviTroSDK.conversationController.hasOngoingConversation()
    }

    /**
     * LocalBroadcastManager delivers only to receivers inside this app process.
     */
    fun sendRefreshBroadcast() = broadcastManager.sendBroadcast(Intent(BROADCAST_REFRESH_CHAT))


    /**
     * On Android O and later the high-importance chat channel is created once, and an existing
     * channel is left as it is. Tapping the notification opens ChatRestoreActivity, and
     * auto-cancel removes the notification on tap.
     */
    fun showChatNotification(remoteMessage: RemoteMessage) {
        val application = BLGApplication.getAppContext()
        val channelId = "chat"


        val notificationManager = notificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val mBuilder = NotificationChannel(
                        channelId
                        , application.getString(R.string.chat_notif_channel_name)
                        , NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(mBuilder)
            }
        }

        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                application, 0, ChatRestoreActivity.intent(application), 0
        )
        var builder = NotificationCompat.
                Builder(BLGApplication.getAppContext()).apply {
                    setSmallIcon(R.drawable.ic_stat_logo)
                    setContentTitle(application.getString(R.string.chat_notification_title))
                    setContentText(application.getString(R.string.chat_notification_message))
                    setChannelId(channelId)
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                }


        // Reusing PUSH_NOTIFICATION_ID replaces an earlier chat notification instead of stacking a
        // new one.
        notificationManager.notify(PUSH_NOTIFICATION_ID, builder.build())
    }

    /**
     * True only while the remote flag is enabled and the SDK has confirmed this exact rule.
     */
    fun isRuleActive(ruleId: UUID): Boolean {
        return isConfigEnabled!! && activeRuleId == ruleId
    }

    /**
     * Nothing happens if the config flag is off, privacy forbids chat, or the rule is not allowed.
     * An already active rule runs the callback now, and a pending rule with the same id queues it.
     * Any other rule replaces the queue: with defaultRuleId pending, asking for webRuleId discards
     * the default callbacks, queues this one and starts activating webRuleId.
     */
    fun runWhenRuleActive(ruleId: UUID, callback: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.i("isConfigEnabled : $isConfigEnabled")
            if (isConfigEnabled!! && privacyManager.isChatAllowed() && allowedRuleIds.contains(ruleId)) {
                if (activeRuleId == ruleId) {
                    callback()
                } else if (pendingRuleId == ruleId) {
                    pendingCallbacks.add(callback)
                } else {
                    pendingCallbacks.clear()
                    pendingCallbacks.add(callback)
                    handleRuleActivation(ruleId)
                }
            }
        } else {
            mainHandler.post {
                Timber.i("isConfigEnabled : $isConfigEnabled")
                if (isConfigEnabled!! && privacyManager.isChatAllowed() && allowedRuleIds.contains(ruleId)) {
                    if (activeRuleId == ruleId) {
                        callback()
                    } else if (pendingRuleId == ruleId) {
                        pendingCallbacks.add(callback)
                    } else {
                        pendingCallbacks.clear()
                        pendingCallbacks.add(callback)
                        handleRuleActivation(ruleId)
                    }
                }
            }
        }
    }

    /**
     * Leaves pendingRuleId untouched, so rule activation still proceeds but nothing runs when it
     * completes.
     */
    fun clearPendingCallbacks() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pendingCallbacks.clear()
        } else {
            mainHandler.post {
                pendingCallbacks.clear()
            }
        }
    }

    @MainThread
    private fun handleRuleActivation(ruleId: UUID) {
        if (ruleId == activeRuleId) return
        if (!privacyManager.isChatAllowed()) {
            return
        }
        // NONE records the rule and starts activation, and PENDING only records it, overwriting
        // any earlier pending rule. The success callback later picks the recorded rule up. DONE
        // activates the rule at once, and FAILED only logs.
        when (activationState) {
            ActivationState.NONE -> {
                pendingRuleId = ruleId
                activateSdk()
            }
            ActivationState.PENDING -> {
                pendingRuleId = ruleId
            }
            ActivationState.DONE -> {
                pendingRuleId = ruleId
                activatePendingRule()
            }
            ActivationState.FAILED -> {
                Timber.w("SDK init failed, rule $ruleId cannot be activated")
            }
        }
    }

    // database

    fun loadChatWarning(
            callback: (chatWarningMessage: ChatWarningMessage?) -> Unit
    ) {
        Timber.i("loadChatWarning($warningRef)")
        // A single-value listener is removed after its first result, so each call triggers exactly
        // one callback.
        warningRef.addListenerForSingleValueEvent(
                WarningValueListener(callback, warningRef)
        )
    }

    /**
     * Maps the warning node into a ChatWarningMessage. Any exception thrown while mapping is
     * logged and reported as null, so callers see it as no warning. A missing node also reaches
     * the callback as null.
     */
    private class WarningValueListener(private val callback: (report: ChatWarningMessage?) -> Unit,
                                       private val reference: DatabaseReference
    ) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            Timber.e(error.toException(), "error getting " + reference.ref)
            callback(null)
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val value = try {
                dataSnapshot.getValue(ChatWarningMessage::class.java)
            } catch (err: Throwable) {
                Timber.e(err, "error mapping to ${ChatWarningMessage::class.java} : ${dataSnapshot.value}")
                null
            }
            callback(value)
        }
    }

}
