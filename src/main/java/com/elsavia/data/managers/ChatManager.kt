/*
 * Connects the app to a chat SDK. init sets up the GDPR option, a chatbox listener and the push
 * token. After that, screens call whenEnabled with a targeting rule id: the first call activates
 * the SDK, later calls switch rules, and each screen's callback waits in a queue until the SDK
 * confirms the rule. Rule state lives in lastRuleId, pendingRuleId and callbacks; a confirmed rule
 * moves from pending to last, an ongoing conversation drops the pending rule, and either way the
 * queued callbacks run once and are cleared. handlePush broadcasts a refresh for chat pushes and
 * may post a notification that opens chatIntent, and openChatDialog reads a warning from the
 * realtime database before presenting the chatbox. init must run first, because activateSDK needs
 * the GDPR option that init builds.
 */
package com.elsavia.data.managers

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsavia.data.R
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.beans.ChatWarningMessage
import com.elsavia.data.db.getValueOrNull
import com.elsavia.data.db.synced
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.toHtml
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxListener
import com.quavitro.conversation.sdk.feature.conversation.ConversationListener
import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPRListener
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import com.quavitro.conversation.sdk.feature.targeting.NavigationOption
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.quavitro.conversation.sdk.type.Currency
import com.quavitro.conversation.sdk.type.Language
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import timber.log.Timber

/**
 * Drives the quaviTro chat: SDK activation, targeting-rule switching, pushes and chatbox opening.
 * The rule state (lastRuleId, pendingRuleId, callbacks) is only changed on the main thread, or
 * inside SDK callbacks that re-post to it.
 */
class ChatManager(
    val environmentManager: EnvironmentManager,
    val userRepo: UserRepo,
    val privacyManager: PrivacyManager,
    val context: Context
) {
    /**
     * Realtime database node for the Android chat config; the enabled flag and the warning entry
     * are both children of it.
     */
    val chatConfigRef = RealtimeDB.conf("chat/android").synced()
    /**
     * Backed by the enabled child, with false passed to the property; whenEnabled and both
     * isRuleEnabled forms check it before anything else.
     */
    val isConfigEnabled by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, chatConfigRef.child("enabled"), false)
    /**
     * Built in init; activateSDK does nothing while this is null, so the SDK cannot be activated
     * before init.
     */
    var gdpr: GDPROption? = null
    /**
     * Target of the notification's PendingIntent; displayNotification posts nothing while it is
     * null.
     */
    var chatIntent: Intent? = null

    /**
     * Project id passed to QuaviTroSDK.activate, read from an integer resource.
     */
    val projectId: Int = context.resources.getInteger(R.integer.quavitro_projectid)
    /**
     * Each rule id is parsed from a string resource when the manager is built; a malformed value
     * makes UUID.fromString throw IllegalArgumentException, and construction fails.
     */
    val homeRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_accueil_bot_gustave))
    val categoriesRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_search_pages_categories_listing))
    val productRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_pages_produits))
    val cartRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_panier_conseiller_bcc))
    val storesRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_magasins_bot_gustave))
    val accountRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_compte_bot_gustave))
    /**
     * Built from the same string resource as categoriesRuleId, so the two ids are equal:
     * whenEnabled sees a move between search and category screens as the same rule and runs the
     * callback at once.
     */
    val searchRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_search_pages_categories_listing))
    @Deprecated("delete")
    val testRuleId = UUID.fromString(context.getString(R.string.quavitro_ruleid_test))
    /**
     * Rule the SDK last confirmed as active. activate skips a request for it, and whenEnabled runs
     * its callback at once when this matches. Reset when the SDK reports no active rule, and in
     * clear.
     */
    private var lastRuleId: UUID? = null
    /**
     * Rule requested but not yet confirmed. It is set by activate and cleared when it becomes
     * lastRuleId, when an ongoing conversation makes switching moot, when activation fails, and in
     * clear.
     */
    private var pendingRuleId: UUID? = null

    /**
     * Main-looper handler that moves work onto the main thread, where the rule state is read and
     * written.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Callbacks waiting for pendingRuleId to become active. They run in insertion order and the
     * list is emptied right after, or emptied without running them on failure, switch or clear.
     */
    private val callbacks = mutableListOf<() -> Unit>()
    /**
     * Local broadcaster used only for the in-app chat refresh signal.
     */
    val broadcaster by lazy { LocalBroadcastManager.getInstance(context) }

    var unreadMessagesCount = 0

    /**
     * Fetched from the context on every access rather than kept.
     */
    private val notifs: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Must run before whenEnabled can activate anything, since it supplies both the GDPR option
     * and the notification intent. The GDPR "more information" tap starts gdprIntent from the
     * activity last used to present the chatbox.
     */
    fun init(app: Application, gdprIntent: Intent, chatIntent: Intent) {
        gdpr = GDPROption.Enabled(GDPREnabledOption.Listener(object : GDPRListener {
            override fun didTapMoreInformation() {
                Timber.i("didTapMoreInformation")
                // activity is null until a chatbox has been presented and again after its owner is
                // destroyed; in those cases the tap does nothing.
                activity?.startActivity(gdprIntent)
            }
        }))
        this.chatIntent = chatIntent

        QuaviTroSDK.initiate(app)
        // Both chatbox events reset the shared shouldDisplayChatToNextDisplay flag. Opening the
        // chatbox also cancels the notification posted by displayNotification, because both use
        // NOTIF_ID.
        QuaviTroSDK.chatboxController.listeners.add(object : ChatboxListener {
            override fun onChatboxClosed() {
                shouldDisplayChatToNextDisplay.set(false)
            }

            override fun onChatboxOpened() {
                shouldDisplayChatToNextDisplay.set(false)
                notifs.cancel(NOTIF_ID)
            }
        })

        // The current messaging token is fetched asynchronously and handed to the SDK; only
        // success is handled.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(::registerPushToken)
    }

    /**
     * Starts activation only when the SDK is INITIALIZED, chat is accepted and gdpr is set;
     * otherwise it returns silently and pendingRuleId keeps its value. A signed-in user is
     * authenticated with the profile uid, anyone else anonymously.
     */
    private fun activateSDK() {
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED && this.privacyManager.isChatAccepted) {
            val profile = userRepo.profile
            val uid = profile?.uid
            val authOption: AuthenticationOption = if (uid == null) AuthenticationOption.Anonymous else AuthenticationOption.Simple(uid)
            gdpr?.let { gdpr ->
                QuaviTroSDK.activate(projectId, authOption, gdpr, object : QuaviTroSDK.Callback {
                    override fun onSuccess() {
                        Timber.i("quavitro SDK activated")
                        // onSdkActivation applies whatever rule is pending when it runs. That may
                        // be newer than the rule that started activation, because during
                        // ACTIVATING activate only overwrites pendingRuleId.
                        onSdkActivation()
                    }

                    override fun onFailure(error: QuaviTroSDK.Error) {
                        Timber.e(error, "error activating quavitro SDK")
                        // The pending rule and queued callbacks are dropped without the callbacks
                        // running; a later activate starts over only if the status reads
                        // INITIALIZED again.
                        pendingRuleId = null
                        callbacks.clear()
                    }
                })
            }

        }
    }

    /**
     * Finishes setup once the SDK is active: French language, targeting and conversation
     * listeners, no floating button and app-styled chatbox, then any pending rule. Both branches
     * do the same work, but off the main thread the whole setup is posted to the handler, so rule
     * state is only touched on the main thread.
     */
    private fun onSdkActivation() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            QuaviTroSDK.targetingController.language = LanguageOption.Custom(Language.fr)
            QuaviTroSDK.targetingController.listeners.add(object : TargetingListener {
                // An "available" report promotes the pending rule to lastRuleId and runs the
                // queued callbacks; with nothing pending it changes nothing. An "unavailable"
                // report forgets lastRuleId, so the next whenEnabled for that rule activates it
                // again.
                override fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean) {
                    Timber.d("QuaviTro onActiveTargetingRuleAvailabilityUpdated = $isActiveTargetingRuleAvailable")
                    // The SDK may call back off the main thread; the handling is then re-posted so
                    // callbacks and state changes happen on the main thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        handler.post {
                            Timber.i("has rule activated ? ${QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable}")
                            if (isActiveTargetingRuleAvailable) {
                                pendingRuleId?.let {
                                    Timber.i("rule activated $it")
                                    lastRuleId = it
                                    pendingRuleId = null
                                    callbacks.forEach { c -> c() }
                                    callbacks.clear()
                                }
                            } else lastRuleId = null
                        }
                    } else {
                        Timber.i("has rule activated ? ${QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable}")
                        if (isActiveTargetingRuleAvailable) {
                            pendingRuleId?.let {
                                Timber.i("rule activated $it")
                                lastRuleId = it
                                pendingRuleId = null
                                callbacks.forEach { c -> c() }
                                callbacks.clear()
                            }
                        } else lastRuleId = null
                    }

                }

                override fun onActiveTargetingRuleAvailabilityUpdateFailed(error: QuaviTroSDK.Error) {
                    Timber.e(error, "error onActiveTargetingRuleAvailabilityUpdateFailed quavitro SDK")
                }
            })
            // The SDK's own floating button is turned off, and the chatbox is opened through
            // openChatDialog instead.
            QuaviTroSDK.defaultFloatingButtonController
                .setupDefaultFloatingButton(DefaultFloatingButtonOption.Disabled)
            // Chatbox colors, title, avatar and texts all come from app resources.
            val chatboxConfiguration = ChatboxConfiguration(
                mainColor = context.let { ContextCompat.getColor(it, R.color.chat_main_color) },
                toolbarBackgroundColor = context.let { ContextCompat.getColor(it, R.color.chat_toolbar_background_color) },
                toolbarMainColor = context.let { ContextCompat.getColor(it, R.color.chat_toolbar_main_color) },

                headerTitle = context.getString(R.string.chat_title),
                incomingMessageAvatar = ContextCompat.getDrawable(context, R.drawable.chat_avatar)!!.let (IncomingMessageAvatar::Image),
                automaticMessageText = context.getString(R.string.chat_automatic_message),
                gdprMessage = context.getString(R.string.chat_gdpr_message),
            )
            QuaviTroSDK.chatboxController.setupChatbox(chatboxConfiguration)

            // Whenever the ongoing conversation changes while a rule is pending,
            // activatePendingRule runs again. If a conversation now exists, that releases the
            // queued callbacks.
            QuaviTroSDK.conversationController.listeners.add(object : ConversationListener {
                override fun handleClickedUrl(uri: Uri): Boolean {
                    Timber.i("handleClickedUrl : $uri")
                    return false
                }

                override fun onNewMessageReceived(content: String) {
                    Timber.i("onNewMessageReceived : $content")
                }

                override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
                    Timber.i("onOngoingConversationStatusChanged: $ongoingConversation")
                    if (pendingRuleId != null) activatePendingRule()
                }
            })

            // A rule requested while the SDK was ACTIVATING is applied here.
            if (pendingRuleId != null) activatePendingRule()
        } else {
            // Posted so that listener registration and the pending-rule check run on the main
            // thread, like the branch above.
            handler.post {
                QuaviTroSDK.targetingController.language = LanguageOption.Custom(Language.fr)
                QuaviTroSDK.targetingController.listeners.add(object : TargetingListener {
                    override fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean) {
                        Timber.d("QuaviTro onActiveTargetingRuleAvailabilityUpdated = $isActiveTargetingRuleAvailable")
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            handler.post {
                                Timber.i("has rule activated ? ${QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable}")
                                if (isActiveTargetingRuleAvailable) {
                                    pendingRuleId?.let {
                                        Timber.i("rule activated $it")
                                        lastRuleId = it
                                        pendingRuleId = null
                                        callbacks.forEach { c -> c() }
                                        callbacks.clear()
                                    }
                                } else lastRuleId = null
                            }
                        } else {
                            Timber.i("has rule activated ? ${QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable}")
                            if (isActiveTargetingRuleAvailable) {
                                pendingRuleId?.let {
                                    Timber.i("rule activated $it")
                                    lastRuleId = it
                                    pendingRuleId = null
                                    callbacks.forEach { c -> c() }
                                    callbacks.clear()
                                }
                            } else lastRuleId = null
                        }

                    }

                    override fun onActiveTargetingRuleAvailabilityUpdateFailed(error: QuaviTroSDK.Error) {
                        Timber.e(error, "error onActiveTargetingRuleAvailabilityUpdateFailed quavitro SDK")
                    }
                })
                QuaviTroSDK.defaultFloatingButtonController
                    .setupDefaultFloatingButton(DefaultFloatingButtonOption.Disabled)
                val chatboxConfiguration = ChatboxConfiguration(
                    mainColor = context.let { ContextCompat.getColor(it, R.color.chat_main_color) },
                    toolbarBackgroundColor = context.let {
                        ContextCompat.getColor(
                            it,
                            R.color.chat_toolbar_background_color
                        )
                    },
                    toolbarMainColor = context.let { ContextCompat.getColor(it, R.color.chat_toolbar_main_color) },

                    headerTitle = context.getString(R.string.chat_title),
                    incomingMessageAvatar = ContextCompat.getDrawable(context, R.drawable.chat_avatar)!!
                        .let (IncomingMessageAvatar::Image),
                    automaticMessageText = context.getString(R.string.chat_automatic_message),
                    gdprMessage = context.getString(R.string.chat_gdpr_message),
                )
                QuaviTroSDK.chatboxController.setupChatbox(chatboxConfiguration)

                QuaviTroSDK.conversationController.listeners.add(object : ConversationListener {
                    override fun handleClickedUrl(uri: Uri): Boolean {
                        Timber.i("handleClickedUrl : $uri")
                        return false
                    }

                    override fun onNewMessageReceived(content: String) {
                        Timber.i("onNewMessageReceived : $content")
                    }

                    override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
                        Timber.i("onOngoingConversationStatusChanged: $ongoingConversation")
                        if (pendingRuleId != null) activatePendingRule()
                    }
                })

                if (pendingRuleId != null) activatePendingRule()
            }
        }
    }

    /**
     * Does nothing if ruleId is already active or chat is not accepted. INITIALIZED records the
     * rule and starts activation, ACTIVATING only records it for onSdkActivation, and ACTIVATED
     * records it and switches at once. Any other status only logs, so the callback queued by
     * whenEnabled stays in the list until clear or the next switch.
     */
    private fun activate(ruleId: UUID) {

        if (ruleId == lastRuleId || !this.privacyManager.isChatAccepted) return

        when (QuaviTroSDK.activationStatus) {
            QuaviTroSDK.ActivationStatus.INITIALIZED -> {
                pendingRuleId = ruleId
                activateSDK()
            }
            QuaviTroSDK.ActivationStatus.ACTIVATING -> pendingRuleId = ruleId
            QuaviTroSDK.ActivationStatus.ACTIVATED -> {
                pendingRuleId = ruleId
                activatePendingRule()
            }
            else -> Timber.w("SDK init failed, rule $ruleId cannot be activated")
        }

    }

    /**
     * Checks activation first, so the conversation controller is only queried on an activated SDK.
     */
    fun hasOngoingConversation() =
        QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED &&
                QuaviTroSDK.conversationController.ongoingConversation() != null

    /**
     * With an ongoing conversation the switch is abandoned: pendingRuleId is cleared and the
     * callbacks run at once, so the screen goes on while the conversation keeps its current rule.
     * Without one, the pending rule is registered as navigation and activated, and the targeting
     * listener later confirms it.
     */
    private fun activatePendingRule() {
        val controller = QuaviTroSDK.conversationController
        if (controller.ongoingConversation() != null) {
            Timber.i("activatePendingRule : hasOngoingConversation")
            pendingRuleId = null
            callbacks.forEach { c -> c() }
            callbacks.clear()
        }
        // Skipped after the abandoned case above, since pendingRuleId is null by then.
        pendingRuleId?.let { ruleId ->
            val targetingController = QuaviTroSDK.targetingController
            targetingController.registerUserNavigation(NavigationOption.ActivateNewRule(TargetingRule(ruleId)))
            targetingController.activateTargetingRule(TargetingRule(ruleId))
        }
    }

    /**
     * Resets the rule state and logs out of the SDK on the main thread; queued callbacks are
     * dropped without running, and afterwards every rule counts as new to whenEnabled.
     */
    fun clear() {
        fun run() {
            callbacks.clear()
            lastRuleId = null
            pendingRuleId = null
            QuaviTroSDK.logout()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run() else handler.post(::run)
    }

    /**
     * Runs synchronously on the main thread, otherwise later through the handler, so callers
     * cannot assume the callback has run when this returns.
     */
    fun onMainThread(callback: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) callback() else handler.post(callback)
    }

    /**
     * For example, with productRuleId active, whenEnabled(productRuleId, a) runs a at once.
     * whenEnabled(cartRuleId, b) then queues b and calls activate, which sets pendingRuleId to
     * cartRuleId. A further whenEnabled(cartRuleId, c) before confirmation only queues c, and b
     * then c run when the listener reports the rule active.
     */
    fun whenEnabled(ruleId: UUID, callback: () -> Unit) {
        fun run() {
            Timber.i("isConfigEnabled : $isConfigEnabled")
            // When config is disabled or chat is not accepted, the callback is dropped and never
            // runs.
            if (isConfigEnabled!! && this.privacyManager.isChatAccepted) {
                if (lastRuleId == ruleId) callback()
                else if (pendingRuleId == ruleId) callbacks.add(callback)
                else {
                    // Switching to another rule discards the callbacks queued for the previous
                    // pending rule; they never run.
                    callbacks.clear()
                    callbacks.add(callback)
                    activate(ruleId)
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run() else handler.post(::run)
    }

    /**
     * Only the first 8 characters of the token are logged.
     */
    fun registerPushToken(token: String) {
        Timber.i("quaviTro : registering push token ${token.take(8)}...")
        QuaviTroSDK.notificationController.registerPushToken(token)
    }

    /**
     * Returns LocalBroadcastManager's result, which is true only if a receiver is registered for
     * BROADCAST_REFRESH_CHAT.
     */
    fun broadcastToRefreshChat(): Boolean {
        return broadcaster.sendBroadcast(Intent(BROADCAST_REFRESH_CHAT))
    }

    /**
     * Creates the high-importance channel the first time it is missing, then posts or replaces the
     * single chat notification under NOTIF_ID. The message itself is unused, since title and text
     * come from resources.
     */
    fun displayNotification(message: RemoteMessage) {
        val notifs = notifs
        if (notifs.getNotificationChannel(NOTIF_CHANNEL_ID) == null) notifs.createNotificationChannel(
            NotificationChannel(
                NOTIF_CHANNEL_ID,
                context.getString(R.string.chat_notif_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        val chatIntent = this.chatIntent
        // The notification cancels itself on tap and starts chatIntent. With request code 0 and no
        // update flag, an existing PendingIntent for an equal intent is reused as it is.
        if (chatIntent != null) notifs.notify(
            NOTIF_ID,
            NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.chat_notif_title))
                .setContentText(context.getString(R.string.chat_notif_content))
                .setSmallIcon(R.drawable.icon_notif)
                .setChannelId(NOTIF_CHANNEL_ID)
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        chatIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .build()
        )
    }

    /**
     * Returns true when the push belongs to quaviTro, so the caller can skip its own handling. The
     * refresh broadcast is sent even when no notification is shown.
     */
    fun handlePush(message: RemoteMessage): Boolean {
        val isChatPush =
            QuaviTroSDK.notificationController.isQuaviTroPushNotification(message.data)
        if (isChatPush) {
            this.broadcastToRefreshChat()
            if (this.shouldDisplayNotification(message)) this.displayNotification(message)
        }
        return isChatPush
    }

    /**
     * Repeats the quaviTro check so it can be called on its own for any message. No notification is
     * shown while the chatbox is on screen.
     */
    fun shouldDisplayNotification(message: RemoteMessage) =
        QuaviTroSDK.notificationController.isQuaviTroPushNotification(message.data) &&
                !QuaviTroSDK.chatboxController.isChatboxPresented()

    /**
     * Child node holding the warning shown before the chatbox; it is read again on every
     * openChatDialog call.
     */
    val chatWarningConfigRef = chatConfigRef.child("warning")

    /**
     * Reads the node once, without keeping a listener. The callback gets null when the read is
     * cancelled, and otherwise whatever getValueOrNull returns for the snapshot; callers treat
     * null as no warning.
     */
    fun loadChatWarning(callback: (ChatWarningMessage?) -> Unit) {
        Timber.i("loadChatWarning(${chatWarningConfigRef})")
        chatWarningConfigRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                callback(snapshot.getValueOrNull(ChatWarningMessage::class.java))
            }

            override fun onCancelled(error: DatabaseError) {
                Timber.e(error.toException(), "error getting ${chatWarningConfigRef.ref}")
                callback(null)
            }

        })
    }

    /**
     * The chatbox opens only after the warning read completes. An activated warning is shown first
     * when displayWarning is true; otherwise the chatbox opens directly with prefill passed along.
     */
    fun openChatDialog(activity: ComponentActivity, prefill: String? = null, displayWarning: Boolean = true) {
        loadChatWarning {
            Timber.i("openChatDialog($it)")
            if (it != null && it.activated && displayWarning) displayWarningDialog(activity, prefill, it)
            else reallyOpenChatDialog(activity, prefill)
        }
    }

    /**
     * Shows a dialog only when both title and message are non-blank; if either is blank, neither
     * the dialog nor the chatbox appears. The button text falls back to chat_ok, and the chatbox
     * opens only through the positive button.
     */
    private fun displayWarningDialog(
        activity: ComponentActivity,
        prefill: String? = null,
        warning: ChatWarningMessage
    ) {
        val title = warning.title.takeIfNotBlank()
        val message = warning.message.takeIfNotBlank()
        val okButton = warning.button.takeIfNotBlank() ?: activity.getString(R.string.chat_ok)
        if (title != null && message != null) AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message.toHtml())
            .setPositiveButton(okButton) { _, _ -> reallyOpenChatDialog(activity, prefill) }
            .show()
    }

    /**
     * Last activity that presented the chatbox, used by the GDPR "more information" tap; cleared
     * when that activity is destroyed.
     */
    private var activity: Activity? = null

    /**
     * Stores the activity for the GDPR link before presenting. The observer removes itself on
     * destroy and clears the field only if no newer activity has replaced it, so a later chat
     * owner is not lost.
     */
    private fun reallyOpenChatDialog(activity: ComponentActivity, prefill: String? = null) {
        this.activity = activity
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyed() {
                Timber.i("chat activity owner destroyed")
                activity.lifecycle.removeObserver(this)
                if (activity == this@ChatManager.activity) this@ChatManager.activity = null
            }
        })
        QuaviTroSDK.chatboxController.presentChatboxActivity(activity)
    }

    /**
     * Only String, Int, Boolean and Double values are sent; nulls and other types such as Long or
     * Float are dropped silently. The result is only logged.
     */
    private fun registerCustomData(data: Map<String, Any?>) {
        val customData = data.mapNotNull { (k, v) ->
            when (v) {
                is String -> CustomData.fromString(k, v)
                is Int -> CustomData.fromInt(k, v)
                is Boolean -> CustomData.fromBoolean(k, v)
                is Double -> CustomData.fromDouble(k, v)
                else -> null
            }
        }
        QuaviTroSDK.visitorController.registerCustomData(
            customData,
            object : QuaviTroSDK.Callback {
                override fun onFailure(error: QuaviTroSDK.Error) {
                    Timber.w(error, "QuaviTro custom data failed to register")
                }

                override fun onSuccess() {
                    Timber.d("QuaviTro custom data registered successfully")
                }
            })
    }

    /**
     * The product id is converted with asPimId and sent under the product_id key.
     */
    fun registerProductId(productId: String) {
        this.registerCustomData(mapOf("product_id" to productId.asPimId()))
    }

    /**
     * Records a transaction in euros, dated at the time of the call, with orderId as its id and
     * amount passed as given.
     */
    @Throws(JSONException::class)
    fun registerTransaction(orderId: String, amount: Double) {
        QuaviTroSDK.transactionController.register(Transaction(
            id = orderId,
            date = Date(),
            amount = amount,
            currency = Currency.EUR
        ))
    }

    /**
     * True when config is enabled and any rule has been confirmed active.
     */
    @Deprecated("inefficient") val isRuleEnabled get() = isConfigEnabled!! && lastRuleId != null
    /**
     * True only for the rule last confirmed active; a rule that is still pending does not count.
     */
    fun isRuleEnabled(ruleId: UUID) = isConfigEnabled!! && lastRuleId == ruleId

    companion object {
        const val NOTIF_ID = 523
        const val NOTIF_CHANNEL_ID = "chat"
        const val BROADCAST_REFRESH_CHAT = "BROADCAST_REFRESH_CHAT"

        /**
         * Shared by all instances. The chatbox listener sets it to false on open and on close, and
         * nothing in this class sets it to true.
         */
        val shouldDisplayChatToNextDisplay = AtomicBoolean(false)

    }
}
