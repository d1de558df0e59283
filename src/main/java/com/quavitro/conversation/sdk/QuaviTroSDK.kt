/*
 * Single entry object of the SDK: it holds the activation state, the GraphQL and tracking
 * services, the network observer and the feature controllers, and it links the controllers to each
 * other. initiate() builds all of these once. activate() signs the visitor in on a background
 * coroutine and reports back on the main thread, and logout() clears the visitor's state back to
 * INITIALIZED. Every lateinit service and controller is unset until initiate() runs, so the public
 * controller getters and the environment setter throw if touched before it.
 */
package com.quavitro.conversation.sdk

import android.app.Application
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxController
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.ConversationController
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonController
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonControllerImpl
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.network.NetworkStatusObserver
import com.quavitro.conversation.sdk.feature.notification.NotificationController
import com.quavitro.conversation.sdk.feature.notification.NotificationControllerImpl
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionApi
import com.quavitro.conversation.sdk.feature.targeting.TargetingController
import com.quavitro.conversation.sdk.feature.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.TrackingApi
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.feature.transaction.TransactionController
import com.quavitro.conversation.sdk.feature.transaction.TransactionControllerImpl
import com.quavitro.conversation.sdk.feature.visitor.VisitorController
import com.quavitro.conversation.sdk.feature.visitor.VisitorControllerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entry point of the conversation SDK. The app calls initiate() once, from its Application, then
 * activate() for the visitor; the controllers give the chatbox, the conversation, the targeting,
 * the pushes, the visitor's custom data and the transactions.
 */
@Keep
object QuaviTroSDK {

    const val VERSION = "4.0.0"

    /**
     * initiate() moves NOT_ACTIVATED to INITIALIZED, and activate() moves it to ACTIVATING and
     * then to ACTIVATED, or back to INITIALIZED when the token request fails. logout() returns to
     * INITIALIZED, and nothing here ever returns to NOT_ACTIVATED.
     */
    @Keep
    enum class ActivationStatus {
        /** initiate() has not been called. */
        NOT_ACTIVATED,

        /** initiate() was called; the visitor is not (or no longer) authenticated. */
        INITIALIZED,

        /** activate() is running. */
        ACTIVATING,

        /** The visitor is authenticated; the conversation features work. */
        ACTIVATED
    }

    /**
     * Called on the main thread after activate() finishes, except that onFailure runs at once on
     * the caller's thread when initiate() has not been called.
     */
    @Keep
    interface Callback {
        fun onSuccess()

        fun onFailure(error: Error)
    }

    @Keep
    open class Error(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
        class InvalidJwtException : Error("Invalid JWT")
        class InvalidProjectIdException : Error("The `projectId` parameter should be a project of the platform.")
        class NotActivatedException : Error("SDK is not activated.")
        class NetworkUnreachableException : Error("The network is unreachable.")
        /**
         * The message names the rule's id, or reads null when no rule is given: a rule with id 7
         * gives "Error triggering the targeting rule 7".
         */
        class TargetingRuleTriggerException(val targetingRule: TargetingRule?) :
            Error("Error triggering the targeting rule ${targetingRule?.id}")
        class GraphQLApiException(message: String) : Error(message)
        class RestApiException(message: String) : Error(message)
        class InvalidConversationException(message: String) : Error(message)
        /**
         * Takes the cause's message as its own, so the failure reads the same through either
         * object.
         */
        class GeneralException(cause: Throwable) : Error(cause.message, cause)
    }

    /** Lowest level written to logcat. */
    var logLevel: Logger.Level = Logger.Level.WARNING

    var activationStatus: ActivationStatus = ActivationStatus.NOT_ACTIVATED
        private set

    /**
     * Set by activate() before the token request and cleared by logout().
     */
    internal var authenticationOption: AuthenticationOption? = null
        private set

    /**
     * Forwards the new value to each service and controller that keeps its own copy. Because it
     * reads lateinit fields, it must only be assigned after initiate().
     */
    internal var environment: Environment = Environment.current()
        set(value) {
            field = value
            graphQLApi.setEnvironment(value)
            trackingApi.setEnvironment(value)
            networkStatusObserver.environment = value
            conversationControllerImpl.setEnvironment(value)
        }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched here; nothing
     * in this object cancels the scope.
     */
    internal val sdkScope = CoroutineScope(SupervisorJob())
    internal val uiDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    /** Runs the block on the main thread, in the SDK's scope. */
    internal fun uiSdkScope(block: suspend CoroutineScope.() -> Unit): Job = sdkScope.launch(uiDispatcher, block = block)

    /** Runs the block off the main thread, in the SDK's scope. */
    internal fun ioSdkScope(block: suspend CoroutineScope.() -> Unit): Job = sdkScope.launch(Dispatchers.IO, block = block)

    /** Collects events of the SDK's event bus; the returned job stops the collection. */
    internal fun eventBusScope(block: suspend CoroutineScope.() -> Unit): Job = sdkScope.launch(Dispatchers.Main, block = block)

    internal lateinit var application: Application
        private set
    internal lateinit var graphQLApi: GraphQLApi
        private set
    internal lateinit var trackingApi: TrackingApi
        private set
    internal lateinit var networkStatusObserver: NetworkStatusObserver
        private set

    internal lateinit var chatboxControllerImpl: ChatboxControllerImpl
        private set
    internal lateinit var conversationControllerImpl: ConversationControllerImpl
        private set
    internal lateinit var targetingControllerImpl: TargetingControllerImpl
        private set
    internal lateinit var notificationControllerImpl: NotificationControllerImpl
        private set
    internal lateinit var defaultFloatingButtonControllerImpl: DefaultFloatingButtonControllerImpl
        private set
    private lateinit var visitorControllerImpl: VisitorControllerImpl
    private lateinit var transactionControllerImpl: TransactionControllerImpl

    val chatboxController: ChatboxController get() = chatboxControllerImpl
    val conversationController: ConversationController get() = conversationControllerImpl
    val targetingController: TargetingController get() = targetingControllerImpl
    val notificationController: NotificationController get() = notificationControllerImpl
    val defaultFloatingButtonController: DefaultFloatingButtonController get() = defaultFloatingButtonControllerImpl
    val visitorController: VisitorController get() = visitorControllerImpl
    val transactionController: TransactionController get() = transactionControllerImpl

    /**
     * Sets the SDK up: preferences, services and controllers. Call it once, from
     * Application.onCreate, before any other call.
     */
    fun initiate(application: Application) {
        // Repeat calls do nothing: once INITIALIZED, the status never goes back to NOT_ACTIVATED,
        // so setup runs at most once.
        if (activationStatus != ActivationStatus.NOT_ACTIVATED) return
        log(Logger.Level.VERBOSE, "initiate", null)
        this.application = application
        // Preferences are set up first because activate() and logout() read and write them.
        PreferencesAccessor.initialize(application)
        // The environment is read once, so every service and controller starts with the same
        // value.
        val env = environment
        graphQLApi = GraphQLApi(env)
        trackingApi = TrackingApi(env)
        networkStatusObserver = NetworkStatusObserver(env)
        networkStatusObserver.startMonitoring(application)

        conversationControllerImpl = ConversationControllerImpl(graphQLApi, SatisfactionApi(env), env)
        targetingControllerImpl = TargetingControllerImpl(graphQLApi)
        chatboxControllerImpl = ChatboxControllerImpl(application)
        defaultFloatingButtonControllerImpl = DefaultFloatingButtonControllerImpl(application)
        notificationControllerImpl = NotificationControllerImpl(graphQLApi)
        visitorControllerImpl = VisitorControllerImpl(graphQLApi)
        transactionControllerImpl = TransactionControllerImpl(graphQLApi)

        // The controllers refer to each other, so they are all constructed first and linked
        // afterwards; the targeting and conversation controllers each get a reference to the
        // other.
        targetingControllerImpl.setConversationController(conversationControllerImpl)
        conversationControllerImpl.setTargetingController(targetingControllerImpl)
        conversationControllerImpl.setChatboxController(chatboxControllerImpl)
        conversationControllerImpl.setFloatingButtonController(defaultFloatingButtonControllerImpl)
        // Through these listener lists, the visitor controller hears conversation events and the
        // transaction controller hears activity lifecycle events.
        conversationControllerImpl.listeners.add(visitorControllerImpl)
        chatboxControllerImpl.activityLifecycleController.listeners.add(transactionControllerImpl)
        notificationControllerImpl.createNotificationChannel(application)

        // The status is set last, after every lateinit field above is assigned, so any status
        // other than NOT_ACTIVATED means they are all usable.
        activationStatus = ActivationStatus.INITIALIZED
    }

    /**
     * Authenticates the visitor with the project, then restores the visitor's ongoing conversation.
     * The callback is called on the main thread.
     */
    fun activate(
        projectId: Int,
        authenticationOption: AuthenticationOption,
        gdprOption: GDPROption,
        callback: Callback? = null
    ) {
        // Only the not-initiated state is refused; a call while ACTIVATING or ACTIVATED goes ahead
        // and requests a new token.
        if (activationStatus == ActivationStatus.NOT_ACTIVATED) {
            log(Logger.Level.ERROR, "activate: call QuaviTroSDK.initiate() first.", null)
            callback?.onFailure(Error.NotActivatedException())
            return
        }
        log(Logger.Level.INFO, "Activating for project $projectId", null)
        // Status, option and GDPR choice are set on the caller's thread before the background work
        // starts.
        activationStatus = ActivationStatus.ACTIVATING
        this.authenticationOption = authenticationOption
        conversationControllerImpl.gdprOption = gdprOption
        ioSdkScope {
            // A missing project id reads as -1. For example, if 12 is stored and the call is for
            // 15, the stored visitor id is dropped and 15 is stored, so the token request below
            // does not reuse the visitor id from project 12.
            if (PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1) != projectId) {
                // Another project: the visitor of the previous one is not reused.
                PreferencesAccessor.removePreference(PreferenceItem.VISITOR_VUID.key)
                PreferencesAccessor.putPreference(PreferenceItem.PROJECT_ID, projectId, commit = true)
            }
            val vuid = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
            // The stored visitor id is sent with the project and the option to obtain the session
            // token.
            when (val response = graphQLApi.getToken(projectId, authenticationOption, vuid)) {
                is ApiResponse.Success -> {
                    val jwt = response.data
                    PreferencesAccessor.putPreference(PreferenceItem.VISITOR_JWT_TOKEN, jwt.token, commit = true)
                    // The visitor id from the token's claims is stored only when present, and the
                    // next activate() reads it back.
                    jwt.claims.id?.let { PreferencesAccessor.putPreference(PreferenceItem.VISITOR_VUID, it, commit = true) }
                    // Any failure of this call becomes null, so activation still succeeds with no
                    // ongoing conversation.
                    val ongoingConversation = (graphQLApi.getOngoingConversation() as? ApiResponse.Success)?.data
                    // Status, controller state and the callback are changed only on the main
                    // thread.
                    uiSdkScope {
                        activationStatus = ActivationStatus.ACTIVATED
                        conversationControllerImpl.setOngoingConversation(ongoingConversation)
                        // A push token stored earlier is registered again for the new session,
                        // unless it is blank.
                        PreferencesAccessor.getPreference(PreferenceItem.PUSH_TOKEN, "")
                            .takeIf { it.isNotBlank() }
                            ?.let { notificationControllerImpl.registerPushToken(it) }
                        track(TrackedEvent.Auth.SessionStarted())
                        callback?.onSuccess()
                    }
                }
                is ApiResponse.Error -> uiSdkScope {
                    // A failed token request returns the status to INITIALIZED, so activate() can
                    // be retried; the error response itself goes to the callback.
                    activationStatus = ActivationStatus.INITIALIZED
                    log(Logger.Level.ERROR, "Activation failed", response)
                    callback?.onFailure(response)
                }
            }
        }
    }

    /**
     * Ends the visitor's session: the conversation, the targeting and the stored token are cleared;
     * activate() starts a new one.
     */
    fun logout() {
        // There is nothing to clear before initiate(), since the controllers do not exist yet.
        if (activationStatus == ActivationStatus.NOT_ACTIVATED) return
        log(Logger.Level.INFO, "logout", null)
        // The session end is tracked first, and only for an activated session, while the visitor's
        // token is still stored.
        if (activationStatus == ActivationStatus.ACTIVATED) track(TrackedEvent.Auth.SessionFinished())
        targetingControllerImpl.clear()
        conversationControllerImpl.clear()
        visitorControllerImpl.clear()
        transactionControllerImpl.clear()
        // The token and visitor id are removed so the next activate() starts a new visitor; the
        // stored project id and push token are kept.
        PreferencesAccessor.removePreference(PreferenceItem.VISITOR_JWT_TOKEN.key)
        PreferencesAccessor.removePreference(PreferenceItem.VISITOR_VUID.key)
        authenticationOption = null
        // The status goes to INITIALIZED, not NOT_ACTIVATED, so initiate() still does nothing and
        // activate() can be called again.
        activationStatus = ActivationStatus.INITIALIZED
    }

    /**
     * Asks for a new session token with the stored project and option, and stores it. Returns
     * whether a token was stored.
     */
    internal suspend fun refreshVisitorToken(): Boolean {
        // Neither the activation status nor the stored visitor id changes here; only the token is
        // replaced.
        val response = graphQLApi.getRefreshedToken()
        if (response is ApiResponse.Success) {
            PreferencesAccessor.putPreference(PreferenceItem.VISITOR_JWT_TOKEN, response.data.token, commit = true)
            return true
        }
        // On failure the old token stays stored, and false is returned for the caller to act on.
        log(Logger.Level.ERROR, "Visitor token refresh failed", response as? Throwable)
        return false
    }
}
