/*
 * Coordinates a visitor's chat conversation: it keeps the local message list, sends visitor
 * messages over XMPP, reloads history and proactive messages through GraphQL, and runs the GDPR,
 * escalation and satisfaction steps. A sent message is stored in the conversation first. If there
 * is no ongoing conversation or authenticated connection, the message is buffered and the stored
 * visitor JWT is used to connect. Authentication then creates a conversation through GraphQL,
 * startConversation builds the XMPP conversation controller, and onXmppRoomJoined flushes the
 * buffer. Connection, conversation and satisfaction callbacks arrive through the listener
 * interfaces implemented here, and event bus collectors started in init route video events back
 * in. Chatbox updates and listener notices are posted on the UI scope, while network calls run on
 * the IO scope.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.quavitro.conversation.proguarded.JobRegistry
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxControllerImpl
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxViewCallback
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentFileUploader
import com.quavitro.conversation.sdk.feature.chatbox.attachment.UploadFile
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.XmppConnectionController
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.XmppConversationController
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationAcceptedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationEndedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.HungUpEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.PickedUpEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SuggestedReplySentEventExtension
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonControllerImpl
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionApi
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionController
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.sendEvent
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.SuggestedReply
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import java.util.Date

/**
 * The listener callbacks are implemented here, so the XMPP connection controller, each XMPP
 * conversation controller and the satisfaction controller all report back to this one instance and
 * share its state.
 */
internal class ConversationControllerImpl(
    internal val graphQLApi: GraphQLApi,
    satisfactionApi: SatisfactionApi,
    env: Environment,
) :
    ConversationController, XmppConnectionController.Listener, XmppConversationController.XmppListener,
    SatisfactionListener {

    /**
     * notifyListeners tells these listeners on the UI scope about ongoing conversation changes and
     * new received messages.
     */
    override val listeners: MutableList<ConversationListener> = arrayListOf()

    override fun ongoingConversation(): OngoingConversation? = ongoingConversation

    private var targetingController: TargetingControllerImpl? = null
    private var chatboxController: ChatboxControllerImpl? = null
    private var floatingButtonController: DefaultFloatingButtonControllerImpl? = null
    private var environment: Environment = env
    /**
     * Set only by startConversation and reset to null on release, connection failure or close;
     * every call through it is skipped while it is null.
     */
    private var xmppConversationController: XmppConversationController? = null
    /**
     * Created in init with the constructor's environment and replaced in setEnvironment once the
     * old connection has disconnected.
     */
    private var xmppConnectionController: XmppConnectionController
    /**
     * sendXmppMessage, sendChatState and handleEscalationAnswer send only when this is non-null
     * and the connection is authenticated.
     */
    private var ongoingConversation: OngoingConversation? = null
    /**
     * Set from the stored visitor token in connectVisitorToXmpp and after a refused
     * re-authentication; connectToXmpp and each new XMPP conversation controller read it.
     */
    private var jwt: JWT? = null
    /**
     * resetConversationFromHistory sets it from the first page and retrievePastMessages replaces
     * it with each later page's info.
     */
    private var paginationInfo: PaginationInfo? = null
    private val conversation: Conversation = Conversation()
    /**
     * Messages waiting for a connection; onXmppRoomJoined sends them in insertion order and then
     * empties the list.
     */
    private val pendingMessages = arrayListOf<SdkMessage>()
    private val attachmentFileUploader = AttachmentFileUploader()
    private var enabled: Boolean = true
    /**
     * Receives this instance as its listener, so its changes come back through
     * onSatisfactionFlowUpdated and onSatisfactionStepSubmitted.
     */
    private val satisfactionController: SatisfactionController = SatisfactionController(satisfactionApi, this)
    /**
     * Returns retainedMessages, which clear() empties; it is declared below but is read only when
     * the getter runs.
     */
    val pendingMessagesList get() = retainedMessages
    val conversationList get() = conversation
    val isEnabled get() = enabled
    private val retainedMessages = arrayListOf<SdkMessage>()
    /**
     * Every assignment pushes the chat availability to the chatbox, even when the same option is
     * set again.
     */
    var gdprOption: GDPROption = GDPROption.Disabled
        set(value) {
            field = value
            notifyFragment { it.updateChatAvailability(isGdprConsentSatisfied, satisfactionController.acceptsComment()) }
        }

    val currentConversation get() = ongoingConversation
    val paginationInfoValue get() = paginationInfo

    /**
     * The connection controller is created before the collectors start, because a Reconnect event
     * leads to connectVisitorToXmpp, which uses it.
     */
    init {
        xmppConnectionController = XmppConnectionController(this, environment)
        log(Logger.Level.VERBOSE, "init", null)
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                EventBus.events.filterIsInstance<VideoEvent.HungUp>().collect {
                    notifyVideoHungUp(it.correlationId, it.reason)
                }
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                EventBus.events.filterIsInstance<VideoEvent.Reconnect>().collect {
                    connectVisitorToXmpp()
                }
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                EventBus.events.filterIsInstance<VideoEvent.Closed>().collect {
                    // Drops the XMPP state and all messages like clear(), but keeps the
                    // satisfaction step and the retained messages.
                    clearConversation(true)
                }
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                EventBus.events.filterIsInstance<VideoEvent.PickedUp>().collect {
                    notifyPickUp(it.credentials)
                }
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                StartConversationFlow(EventBus.events).collect(StartConversationHandler(this@ConversationControllerImpl))
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                TokenRefreshFailureFlow(EventBus.events).collect(TokenRefreshFailureHandler(this@ConversationControllerImpl))
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                CallEndedFlow(EventBus.events).collect(CallEndedHandler(this@ConversationControllerImpl))
            }
        )
        registerEventJob(
            QuaviTroSDK.eventBusScope {
                EscalationDeclinedFlow(EventBus.events).collect {
                    // The reason "declined" makes notifyVideoHungUp also add the local
                    // invitation-ended notice.
                    notifyVideoHungUp((it as VideoEvent.EscalationDeclined).correlationId, "declined")
                }
            }
        )
    }

    // Keeps the job with the other event bus jobs registered under this class name
    private fun registerEventJob(job: Job) {
        // The key is the class name, so jobs from every instance share one entry; the first job
        // creates the list and later ones are added through JobRegistry.jobsFor for the same name.
        val name = ConversationControllerImpl::class.java.name
        if (EventBus.jobs[name] == null) {
            EventBus.jobs[name] = mutableListOf(job)
        } else {
            JobRegistry.jobsFor(name).add(job)
        }
    }

    fun saveLastMessageId() {
        // Nothing is written when the conversation is empty.
        conversation.lastMessage()?.let { PreferencesAccessor.putPreference(PreferenceItem.LAST_MESSAGE_ID.key, it.id, false) }
    }

    /**
     * Disabled gives true whatever is stored; Enabled gives true only once a consent of true is
     * stored.
     */
    private val isGdprConsentSatisfied: Boolean
        get() = gdprOption !is GDPROption.Enabled ||
            PreferencesAccessor.getPreference(PreferenceItem.GDPR_CONSENT, false)

    /**
     * Does nothing while jwt is null. JidCreate.from throws XmppStringprepException for a
     * malformed jid claim, which is reported as an invalid JWT; any other failure is passed on
     * unchanged.
     */
    private fun connectToXmpp() {
        log(Logger.Level.VERBOSE, "connectToXmpp", null)
        jwt?.let { jwt ->
            try {
                xmppConnectionController.connect(JidCreate.from(jwt.claims.jid), jwt.token)
            } catch (e: Exception) {
                onConnectionFailed(if (e is XmppStringprepException) QuaviTroSDK.Error.InvalidJwtException() else e)
            }
        }
    }

    /**
     * jwt is always rebuilt from the stored visitor token before connecting. A blank token shows
     * an invalid JWT error and stops; a token that the JWT constructor rejects ends in
     * onConnectionFailed with an invalid JWT error.
     */
    private fun connectVisitorToXmpp() {
        log(Logger.Level.VERBOSE, "connectVisitorToXmpp", null)
        try {
            val token = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
            if (token.isBlank()) {
                notifyFragment {
                    it.showError(
                        QuaviTroSDK.Error.InvalidJwtException()
                    )
                }
                return
            }
            jwt = JWT(token)
            connectToXmpp()
        } catch (e: Exception) {
            log(Logger.Level.ERROR, "connectVisitorToXmpp $e", null)
            onConnectionFailed(QuaviTroSDK.Error.InvalidJwtException())
        }
    }

    fun checkFileUploadAccess() {
        QuaviTroSDK.ioSdkScope {
            val response = graphQLApi.isFileUploadEnabled()
            // Only a successful response whose data is exactly true allows uploads; an error
            // response or null data turns them off.
            val allowed = response is ApiResponse.Success && response.data == true
            notifyFragment { it.updateFileUploadAccess(allowed) }
        }
    }

    /**
     * Full reset: retained messages are emptied and the satisfaction flow goes back to UNDEFINED
     * before the conversation and its messages are cleared.
     */
    fun clear() {
        log(Logger.Level.VERBOSE, "clear", null)

        retainedMessages.clear()
        this.satisfactionController.step = (SatisfactionFlowStep.UNDEFINED)
        clearConversation(true)
    }

    /**
     * Ends any call and drops the XMPP conversation, the connection and the ongoing conversation.
     * With clearAll false the messages stay, and onParticipantLeft and onConversationClosed rely
     * on that to keep the history visible.
     */
    private fun clearConversation(clearAll: Boolean) {
        log(Logger.Level.VERBOSE, "clearConversation", null)
        sendEvent(VideoEvent.CallEnded(null))
        xmppConversationController?.release()
        xmppConversationController = null
        xmppConnectionController.disconnect(null)
        setOngoingConversation(null)
        if (clearAll) {
            conversation.clear()
        }
    }

    fun sendTextMessage(content: String) {
        log(Logger.Level.VERBOSE, "sendTextMessage", null)
        // The satisfaction controller may take the text as a survey answer; the text is then
        // neither stored nor sent. Otherwise the text is stored in SENDING state first, because
        // sendXmppMessage looks the message up by id.
        if (satisfactionController.handleTextMessage(content)) return
        val sdkMessage = SdkMessage.Visitor.Text(content, MessageState.SENDING)
        conversation.addMessage(sdkMessage)
        sendXmppMessage(sdkMessage)
        // An empty text is still sent but never counts as an emoji message.
        if (content.isEmpty()) return
        // EmojiSent is tracked only when EmojiCompat returns a Spannable holding at least one
        // EmojiSpan; an exception during the check is logged at INFO and nothing is tracked.
        try {
            val processed = EmojiCompat.get()
                .process(content, 0, content.length - 1, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_ALL)
            if (processed !is Spannable) return
            val spans = processed.getSpans(0, processed.length - 1, EmojiSpan::class.java)
            if (spans.isEmpty()) return
        } catch (e: Exception) {
            content.log(Logger.Level.INFO, "Error checking for emoji", e)
            return
        }
        track(TrackedEvent.Chatbox.EmojiSent())
    }

    fun checkSatisfactionStatus() {
        // Runs on the IO scope and passes null when there is no ongoing conversation.
        QuaviTroSDK.ioSdkScope { satisfactionController.checkStatus(ongoingConversation?.conversationId) }
    }

    fun restartConversation(alsoConnectXmpp: Boolean) {
        log(Logger.Level.VERBOSE, "restartConversation alsoConnectXmpp=$alsoConnectXmpp", null)
        // History is reloaded before connecting; onAuthenticated passes false because the
        // connection is already up.
        QuaviTroSDK.ioSdkScope {
            resetConversationFromHistory()
            if (alsoConnectXmpp) connectToXmpp()
        }
    }

    fun setEnabled(enabled: Boolean) {
        // Only stores the flag behind isEnabled; nothing in this class reads it.
        this.enabled = enabled
    }

    fun setEnvironment(value: Environment) {
        this.environment = value
        log(Logger.Level.VERBOSE, "Resetting XMPP controller", null)
        xmppConversationController?.release()
        xmppConversationController = null
        // The new controller is built in the disconnect callback, so the old controller, which was
        // built with the previous environment, stays in use until the disconnect finishes.
        xmppConnectionController.disconnect {
            xmppConnectionController = XmppConnectionController(this, environment)
        }
    }

    fun handleNpsAnswer(answer: String) {
        log(Logger.Level.VERBOSE, "handleNPSAnswer", null)

        // Handled exactly like a CSAT answer; the satisfaction controller decides from its current
        // step how the answer is read.
        satisfactionController.handleQuickReplyAnswer(answer)
    }

    fun handleCsatAnswer(answer: String) {
        log(Logger.Level.VERBOSE, "handleCSATAnswer", null)

        satisfactionController.handleQuickReplyAnswer(answer)
    }

    /**
     * The answer is echoed at once as a received visitor message. A refusal adds the refusal
     * notice two seconds later. Acceptance stores consent and reloads history on the IO scope;
     * that reload now passes the consent check and shows the real history instead of the GDPR
     * question.
     */
    fun handleGdprAnswer(accepted: Boolean, answer: String) {
        log(Logger.Level.VERBOSE, "handleGDPRAnswer", null)
        addLocalMessage(SdkMessage.Visitor.Text(answer, MessageState.RECEIVED), 0L)
        if (!accepted) {
            log(Logger.Level.VERBOSE, "handleGDPRAnswer: GDPR refused", null)
            addLocalMessage(LocalMessageProvider.gdprRefusedMessage(), 2000L)
        }
        QuaviTroSDK.ioSdkScope {
            if (accepted) {
                PreferencesAccessor.putPreference(PreferenceItem.GDPR_CONSENT.key, true, false)
                resetConversationFromHistory()
            }
        }
    }

    /**
     * Adds the configured automatic text at most once. Nothing is added without a chatbox
     * configuration, when the text is empty, or when an automatic or GDPR ConsentOK message
     * already exists. Only the conversation changes; resetConversationFromHistory signals
     * onConversationLoaded afterwards.
     */
    private fun addAutomaticMessage() {
        log(Logger.Level.VERBOSE, "addAutomaticMessage", null)

        chatboxController?.configuration?.let { configuration ->
            configuration.automaticMessageText?.let { message ->
                if (conversation.hasMessageOfType(SdkMessage.Operator.Automatic::class.java).not() && conversation.hasMessageOfType(SdkMessage.Operator.GDPR.ConsentOK::class.java).not()) {
                    if (message.isNotEmpty()) {
                        conversation.addMessage(SdkMessage.Operator.Automatic(message))
                    }
                }
            }
        }
    }

    /**
     * Works on the stored instance found by id, so state and date changes land in the
     * conversation. Without an ongoing conversation and an authenticated connection, the message
     * gets the current date, goes into pendingMessages and a visitor connection is started;
     * onXmppRoomJoined later calls this method again for it.
     */
    private fun sendXmppMessage(sdkMessage: SdkMessage) {
        log(Logger.Level.VERBOSE, "sendXmppMessage ${sdkMessage.kind.let {
            if (it is MessageKind.Text) it.content
            else ""
        }}", null)
        val message = conversation.findMessage(sdkMessage.id)
        message?.let { xmppMessage ->
            val conversationActive = ongoingConversation != null
            if (conversationActive && xmppConnectionController.isAuthenticated) {
                // Only the first attachment counts. An Image or File becomes a FileExtension with
                // its name, MIME type and url, and a sent suggested reply becomes its extension.
                // Any other first attachment, or no attachment, gives null.
                val xmppExtensions =
                    xmppMessage.kind.toAttachments().map { attachment ->
                        when (attachment) {
                            is MessageAttachment.Image -> FileExtension(
                                attachment.name,
                                attachment.mimeType,
                                attachment.url,
                            )

                            is MessageAttachment.File -> FileExtension(
                                attachment.name,
                                attachment.mimeType,
                                attachment.url,
                            )

                            is MessageAttachment.SuggestedReplySent -> SuggestedReplySentEventExtension(
                                attachment.suggestedReply.id,
                                attachment.suggestedReply.text,
                            )

                            else -> {
                                null
                            }
                        }
                    }.firstOrNull()

                // A FileExtension is sent as a file, a suggested reply as its reply text plus the
                // extension, and anything else as plain text, which is empty when the kind is not
                // Text. The chatbox is updated even while the XMPP conversation controller is
                // null.
                when (xmppExtensions) {
                    is FileExtension -> {
                        xmppConversationController?.sendFile(xmppMessage.id, xmppExtensions)
                    }

                    is SuggestedReplySentEventExtension -> {
                        xmppConversationController?.sendMessageWithExtensions(
                            sdkMessage.id,
                            xmppExtensions.replyText,
                            listOf(xmppExtensions)
                        )
                    }

                    else -> {
                        xmppConversationController?.sendText(
                            xmppMessage.id,
                            (xmppMessage.kind as? MessageKind.Text)?.content.orEmpty()
                        )
                    }
                }

                notifyFragment { it.updateMessage(xmppMessage) }
            } else {
                log(Logger.Level.VERBOSE, "Not connected / no conv yet, buffering message while connecting", null)
                xmppMessage.date = Date()
                pendingMessages.add(xmppMessage)
                connectVisitorToXmpp()
            }
        } ?: run {
            log(Logger.Level.WARNING, "sendXmppMessage: can't find message in conversation.", null)
        }
    }

    fun setTargetingController(targetingController: TargetingControllerImpl?) {
        this.targetingController = targetingController
    }

    fun setChatboxController(chatboxController: ChatboxControllerImpl?) {
        this.chatboxController = chatboxController
    }

    fun setFloatingButtonController(floatingButtonController: DefaultFloatingButtonControllerImpl?) {
        this.floatingButtonController = floatingButtonController
    }

    fun setOngoingConversation(ongoingConversation: OngoingConversation?) {
        // Listeners hear only about changes by ==: setting null twice notifies once, and setting
        // an equal conversation again notifies no one.
        val isEqual = this.ongoingConversation == ongoingConversation
        this.ongoingConversation = ongoingConversation

        if (isEqual.not()) {
            notifyListeners { listener ->
                listener.onOngoingConversationUpdated(ongoingConversation)
            }
        }
    }

    override fun onConnectionFailed(throwable: Throwable) {
        log(Logger.Level.ERROR, "Error during XMPP connection", throwable)

        // Only the conversation controller is released; the connection controller stays as it is.
        xmppConversationController?.release()
        xmppConversationController = null

        notifyFragment { it.showError(throwable) }
    }

    override fun onReconnectionFailed(throwable: Throwable) {
        log(Logger.Level.ERROR, "Error during XMPP re-connection", throwable)

        if (throwable is SASLErrorException) {
            // Authentication refused: drop the connection and reconnect with a refreshed visitor token
            xmppConnectionController.disconnect(null)

            // runBlocking holds the calling thread until the refresh returns, so the token below
            // is read after the refresh has finished.
            runBlocking {
                QuaviTroSDK.refreshVisitorToken()
            }

            val jwtFromPrefs = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
            // A blank stored token reports the original SASL error; a token that JWT cannot parse
            // reports the parsing error instead.
            if (jwtFromPrefs.isNotBlank()) {
                try {
                    this.jwt = JWT(jwtFromPrefs)
                    connectToXmpp()
                } catch (e: Exception) {
                    onConnectionFailed(e)
                    return
                }
            } else {
                log(Logger.Level.VERBOSE, "Error refreshing token", null)
                onConnectionFailed(throwable)
            }
        } else {
            // Any failure other than SASLErrorException is reported directly.
            onConnectionFailed(throwable)
        }
    }

    override fun onVisitorBlocked() {
        log(Logger.Level.VERBOSE, "onVisitorBlocked", null)

        // The conversation and its messages are cleared only when authenticated; the blocked
        // notice is shown in every case.
        if (xmppConnectionController.isAuthenticated) {
            clearConversation(true)
        }
        notifyFragment {
            it.showVisitorBlocked()
        }
    }

    override fun onConnectionClosed(throwable: Throwable?) {
        log(
            Logger.Level.VERBOSE, "XMPP Connection closed ${throwable?.message?.let { ": $it" } ?: ""}", null
        )

        xmppConversationController?.release()
        xmppConversationController = null

        // A null throwable means the connection closed without an error, so no error is shown.
        if (throwable != null) {
            notifyFragment { it.showConnectionError(throwable) }
        }
    }

    internal fun notifyFragment(invocation: (ChatboxViewCallback) -> Unit) {
        // Runs on the UI scope and skips the call when no chatbox controller or view callback is
        // set at that moment.
        QuaviTroSDK.uiSdkScope {
            chatboxController?.viewCallback?.let { invocation(it) }
        }
    }

    private fun notifyListeners(invocation: (ConversationListener) -> Unit) {
        QuaviTroSDK.uiSdkScope {
            // The list is read when the UI scope runs the block, not when the block is scheduled.
            listeners.forEach { listener -> invocation(listener) }
        }
    }

    private fun startConversation(conversationChannel: ConversationChannel, conversationId: String) {

        log(Logger.Level.VERBOSE, "startConversation $conversationChannel $conversationId", null)

        // Set first so that messages sent from now on count as active. The XMPP conversation
        // controller is built only when both a connection and a jwt exist. A missing connection
        // shows a connection error and a missing jwt shows an invalid JWT error; ConvStarted is
        // tracked in all three cases.
        setOngoingConversation(OngoingConversation(conversationChannel, conversationId))

        xmppConnectionController.connection?.let {
            jwt?.let { jwt ->
                xmppConversationController = XmppConversationController(
                    it,
                    environment,
                    jwt,
                    conversationId,
                    this
                )
            } ?: run {
                notifyFragment { callback -> callback.showError(QuaviTroSDK.Error.InvalidJwtException()) }
            }
        } ?: notifyFragment {
            it.showConnectionError(RuntimeException("XMPP Connection is down"))
        }

        track(TrackedEvent.Chatbox.ConvStarted())
    }

    fun sendSuggestedReply(reply: SuggestedReply) {
        log(Logger.Level.VERBOSE, "sendSuggestedReply", null)
        SdkMessage.Visitor.SuggestedReplySent(reply).let {
            // Stored before sending because sendXmppMessage finds the message by id; it goes out
            // as the reply text with a suggested reply extension.
            conversation.addMessage(it)

            sendXmppMessage(it)
        }
    }

    fun sendAttachmentMessage(
        context: ChatboxActivity,
        uploadFile: UploadFile
    ) {
        log(Logger.Level.VERBOSE, "sendAttachmentMessage", null)

        val mimeType = uploadFile.mimeType
        // Only MIME types containing "image/" or "pdf" are accepted; others are logged and dropped
        // with no chatbox notice. More than 10,000,000 bytes shows the too-large notice. For
        // example, "application/pdf" of 2,000,000 bytes becomes a File and "image/png" becomes an
        // Image; both point at the content uri.
        if (mimeType.contains("image/").not() && mimeType.contains("pdf").not()) {
            log(Logger.Level.ERROR, "File type $mimeType is not handled", null)
            return
        } else if (uploadFile.size > 10_000_000L) {
            log(Logger.Level.VERBOSE, "File size is over limit (10Mo).", null)
            notifyFragment { it.showFileTooLarge() }
            return
        }

        val messageAttachment: MessageAttachment = if (mimeType.contains("pdf")) {
            MessageAttachment.File(
                uploadFile.fileName,
                mimeType,
                uploadFile.uri.toString(),
            )
        } else {
            MessageAttachment.Image(
                uploadFile.fileName,
                mimeType,
                uploadFile.uri.toString(),
            )
        }

        val sdkAttachment = SdkMessage.Visitor.Attachment(
            messageAttachment
        )

        // Stored before reading so uploadAttachment can find it by id and later swap in a failed
        // copy.
        conversation.addMessage(sdkAttachment)

        // The whole file is read into memory on the calling thread; a null stream gives null
        // bytes, which uploadAttachment treats as a failed upload.
        val fileStream: ByteArray? = context.contentResolver.openInputStream(uploadFile.uri)?.buffered()?.use {
            it.readBytes()
        }
        uploadAttachment(
            sdkAttachment,
            fileStream
        )
    }

    fun sendChatState(chatState: ChatState) {
        // Chat states are dropped, not buffered, while there is no ongoing conversation or
        // authenticated connection.
        if (ongoingConversation != null && xmppConnectionController.isAuthenticated) {
            log(Logger.Level.VERBOSE, "sendChatState", null)
            xmppConversationController?.sendMessageWithExtensions(null, null, listOf(ChatStateExtension(chatState)))
        }
    }

    private fun uploadAttachment(
        sdkAttachment: SdkMessage,
        fileStream: ByteArray?
    ) {
        log(Logger.Level.VERBOSE, "uploadAttachment", null)
        // On the IO scope, null bytes, an upload that returns false and an upload that throws all
        // count as failure. Success sends the stored message over XMPP. Failure swaps in an
        // UnsentAttachment with the same id that keeps the bytes, so retryMessage can upload
        // again.
        val message = this.conversation.findMessage(sdkAttachment.id)
        message?.let { sdkMessage ->
            val messageAttachment =
                sdkMessage.kind.toAttachments().first()

            QuaviTroSDK.ioSdkScope {
                val uploaded = try {
                    fileStream != null && attachmentFileUploader.upload(graphQLApi, messageAttachment, fileStream)
                } catch (error: Exception) {
                    false
                }
                if (uploaded) {
                    sendXmppMessage(sdkMessage)
                } else {
                    uploadAttachmentFailed(
                        SdkMessage.Visitor.UnsentAttachment(
                            messageAttachment,
                            fileStream,
                            sdkMessage.id,
                        )
                    )
                }
            }
        } ?: run {
            log(Logger.Level.WARNING, "uploadAttachment: can't find message in conversation.", null)
        }
    }

    /** Loads the conversation again from its history; the failure, if any, is in the result. */
    suspend fun retrieveConversation(): Result<Unit> = runCatching { resetConversationFromHistory() }

    /** Loads the page of older messages; the failure, if any, is in the result. */
    suspend fun loadPastMessages(): Result<Unit> = runCatching { retrievePastMessages() }

    /**
     * Requests the page after the saved end cursor, null for the first page, filtered by the
     * active targeting rule id if one exists. paginationInfo is overwritten with the new page's
     * info, so a failed response leaves it null and the next call starts without a cursor.
     */
    suspend fun retrievePastMessages() {
        log(Logger.Level.VERBOSE, "retrievePastMessages", null)
        val response =
            graphQLApi.fetchVisitorMessagesForRule(
                targetingController?.activeTargetingRule()?.id,
                paginationInfo?.endCursor
            )

        val paginatedPastConversation =
            if (response is ApiResponse.Success) {
                (response.data as Map<*, *>)["VISITOR_CONVERSATION"] as PaginatedPastConversation?
            } else {
                null
            }

        paginationInfo = paginatedPastConversation?.paginationInfo

        paginatedPastConversation?.messages?.let { conversation.addPastMessages(it) }
    }

    private fun uploadAttachmentFailed(attachment: SdkMessage.Visitor.UnsentAttachment) {
        log(Logger.Level.VERBOSE, "uploadAttachmentFailed", null)

        val message =
            this.conversation.findMessage(attachment.id)

        message?.let {
            // The unsent copy is marked FAILURE and gets the replaced message's date, then it is
            // swapped in by id so the message order stays the same.
            attachment.state = MessageState.FAILURE
            attachment.date = it.date
            conversation.replaceMessages(conversation.messages().map { m -> if (m.id == attachment.id) attachment else m })
            notifyFragment { callback -> callback.showMessageFailed(attachment) }
        } ?: run {
            log(Logger.Level.WARNING, "uploadAttachmentFailed: can't find message in conversation.", null)
        }
    }

    fun retryMessage(message: Message) {
        log(Logger.Level.VERBOSE, "Retrying to send message.", null)

        val sdkMessage =
            this.conversation.findMessage(message.id)

        sdkMessage?.let {
            // The message is set to SENDING and redrawn before resending. An UnsentAttachment is
            // uploaded again from its kept bytes; any other message goes through sendXmppMessage,
            // which buffers it when not connected.
            it.state = MessageState.SENDING
            notifyFragment { callback -> callback.updateMessage(it) }

            if (it is SdkMessage.Visitor.UnsentAttachment) {
                uploadAttachment(
                    it,
                    it.fileBytes
                )
            } else {
                sendXmppMessage(it)
            }
        } ?: run {
            log(Logger.Level.WARNING, "retryMessage: can't find message in conversation.", null)
        }
    }

    override fun onParticipantLeft(roomJid: Jid) {
        log(Logger.Level.VERBOSE, "onXmppRoomLeft $roomJid", null)
        // Keeps the messages so the history stays shown.
        clearConversation(false)
    }

    override fun onError(throwable: Throwable) {
        log(Logger.Level.VERBOSE, "onXmppError ${throwable.message}", null)
        // Unlike onParticipantLeft, all messages are dropped before the error is shown.
        clearConversation(true)
        notifyFragment { it.showError(throwable) }
    }

    override fun onRoutingOperatorNotFound() {
        addLocalMessage(LocalMessageProvider.waitingTimeExceededMessage(), 0L)
        track(TrackedEvent.Chatbox.ConvNotRouted())
    }

    /**
     * Rebuilds the conversation from the first history page without using paginationInfo, and
     * handles the consent gate, the automatic message and the proactive scenario.
     * restartConversation, handleGdprAnswer, retrieveConversation and the OUTRO step call it with
     * the defaults.
     */
    suspend fun resetConversationFromHistory(
        isAutomatic: Boolean = true,
        isWebViewBlocking: Boolean = false
    ) {
        log(Logger.Level.VERBOSE, "resetConversationFromHistory", null)
        this.satisfactionController.step = (SatisfactionFlowStep.UNDEFINED)
        // Consent is settled before the availability update, so the chatbox gets the stored or
        // newly fetched answer.
        ensureGdprConsent()
        notifyFragment { it.updateChatAvailability(isGdprConsentSatisfied, satisfactionController.acceptsComment()) }

        val conversationApiResponse =
            graphQLApi.fetchVisitorMessagesForRule(targetingController?.activeTargetingRule()?.id, null)
        val history =
            if (conversationApiResponse is ApiResponse.Success) {
                (conversationApiResponse.data as Map<*, *>)["VISITOR_CONVERSATION"] as PaginatedPastConversation?
            } else {
                null
            }
        // Both parts come from the same response; a failed response gives neither.
        val proactiveConversation =
            if (conversationApiResponse is ApiResponse.Success) {
                (conversationApiResponse.data as Map<*, *>)["PROACTIVE_CONVERSATION"] as PaginatedPastConversation?
            } else {
                null
            }
        val proactiveMessages: List<SdkMessage> = proactiveConversation?.messages
            ?: listOf()

        paginationInfo = history?.paginationInfo

        // The blocking notice is added only when no proactive scenario will be shown.
        if (isWebViewBlocking && proactiveMessages.isEmpty()) {
            addLocalMessage(LocalMessageProvider.webViewBlockingMessage(), 0L)
        }

        // Without consent or while the chat is disabled, only the GDPR question is shown
        val messages: List<SdkMessage>? = if (isGdprConsentSatisfied && this.satisfactionController.acceptsComment()) {
            history?.messages
        } else {
            // A null GDPR question gives an empty list, which leads to the empty branch below.
            LocalMessageProvider.gdprQuestion()?.let { listOf(it) } ?: listOf()
        }

        // Nothing to show: the automatic message is added when allowed, and the chatbox is told
        // that loading ended. When the gate passes, a failed request also ends here, since
        // messages is then null and the proactive list is empty.
        if (proactiveMessages.isEmpty() && messages.isNullOrEmpty()) {
            if (!isWebViewBlocking && isAutomatic) {
                addAutomaticMessage()
            }
            notifyFragment { it.onConversationLoaded() }
            return
        }

        if (messages != null) {
            // When the history is empty but proactive messages exist, the current messages are
            // kept and the proactive scenario does the display.
            if (proactiveMessages.isEmpty() || messages.isNotEmpty()) {
                this.conversation.replaceMessages(messages)

                val gdprQuestion = LocalMessageProvider.gdprQuestion()
                // Tracked when the GDPR question is the shown list, which happens when the gate
                // fails.
                if (gdprQuestion != null && messages.contains(gdprQuestion))
                    track(TrackedEvent.Chatbox.GdprDisplayed())

                // The automatic message is added only with no ongoing conversation, the gate
                // passed, isAutomatic set and no proactive messages.
                if (ongoingConversation == null && isGdprConsentSatisfied && this.satisfactionController.acceptsComment() && isAutomatic && proactiveMessages.isEmpty()) {
                    addAutomaticMessage()
                }

                notifyFragment { it.onConversationLoaded() }
            }
        } else {
            // Reached when the gate passes, the history part is missing and proactive messages
            // exist.
            log(Logger.Level.ERROR, "An error occurred while retrieving the conversation", null)
            clearConversation(true)
            notifyFragment {
                it.showError(QuaviTroSDK.Error.InvalidConversationException("An error occurred while retrieving the conversation"))
            }
        }

        // Proactive messages run only with consent, an accepting satisfaction state and something
        // to show. For example, a reload that fails the gate shows only the GDPR question, even
        // when proactive messages exist.
        if (!isGdprConsentSatisfied || !this.satisfactionController.acceptsComment() || proactiveMessages.isEmpty()) return

        runProactiveScenario(proactiveMessages)
    }

    /**
     * Asks the server only when GDPR is Enabled and no consent is stored. The answer is stored,
     * false for any failed response, so a stored false is asked again on the next reload.
     */
    private suspend fun ensureGdprConsent() {
        val gdprEnabled = gdprOption is GDPROption.Enabled
        var consent = PreferencesAccessor.getPreference(PreferenceItem.GDPR_CONSENT, false)
        if (!gdprEnabled || consent) return
        val response = graphQLApi.getGDPRConsent()
        consent = if (response is ApiResponse.Success) response.data as Boolean else false
        PreferencesAccessor.putPreference(PreferenceItem.GDPR_CONSENT.key, consent, false)
    }

    /**
     * The escalation was accepted: the video call of the ongoing conversation starts.
     */
    override fun onEscalationAccepted(conversationId: String) {
        log(Logger.Level.VERBOSE, "onEscalationAccepted", null)
        // Does nothing without an ongoing conversation; the video flow uses that conversation's
        // id.
        ongoingConversation?.let { startVideoFlow(it.conversationId) }
    }

    override fun onEscalationEnded(correlationId: String) {
        log(Logger.Level.VERBOSE, "onEscalationEnded", null)
        // Broadcasts CallEnded with the correlation id on the event bus.
        sendEvent(VideoEvent.CallEnded(correlationId))
    }

    override fun onConnected(xmppTcpConnection: XMPPTCPConnection) {
        log(Logger.Level.VERBOSE, "XMPP Connection established", null)
    }

    private fun addLocalMessage(sdkMessage: SdkMessage?, delayMillis: Long) {
        log(Logger.Level.VERBOSE, "addLocalMessage ${sdkMessage?.javaClass?.simpleName} ${sdkMessage?.id}", null)
        // Runs on the UI scope after the delay, and a null message does nothing. The message
        // enters the conversation only when the delay ends, so it lands after anything added in
        // the meantime.
        QuaviTroSDK.uiSdkScope {
            delay(delayMillis)
            sdkMessage?.let { message ->
                conversation.addMessage(message)
                notifyFragment { it.addMessage(message) }
            }
        }
    }

    internal fun notifyPickUp(credentials: VideoCredentials) {
        log(Logger.Level.VERBOSE, "notifyPickUp", null)
        // ConversationCreated is always broadcast. A PickedUp extension goes over XMPP only when
        // the credentials carry no correlation id, and only if an XMPP conversation controller
        // exists.
        sendEvent(VideoEvent.ConversationCreated(credentials))
        if (credentials.correlationId.isNullOrBlank()) {
            xmppConversationController?.sendMessageWithExtensions(
                null,
                null,
                listOf(PickedUpEventExtension(ConversationChannel.VIDEO))
            )
        }
    }

    internal fun notifyVideoHungUp(correlationId: String?, reason: String?) {
        log(Logger.Level.VERBOSE, "notifyHungUp", null)
        // With a correlation id, nothing is sent unless an invitation-ended message can be built.
        // The local notice appears only for the reason "declined", which the EscalationDeclined
        // collector in init passes. Without a correlation id, a HungUp extension is sent.
        if (!correlationId.isNullOrBlank()) {
            val invitationEnded = LocalMessageProvider.invitationEndedMessage(correlationId) ?: return
            if (reason == "declined") {
                addLocalMessage(invitationEnded, 0L)
            }
            xmppConversationController?.sendMessageWithExtensions(
                null,
                null,
                listOf(
                    EscalationEndedEventExtension(
                        MessageAttachment.Escalation.EscalationType.VIDEO,
                        correlationId,
                        reason!!
                    )
                )
            )
        } else {
            xmppConversationController?.sendMessageWithExtensions(
                null,
                null,
                listOf(HungUpEventExtension(ConversationChannel.VIDEO))
            )
        }
    }

    fun handleEscalationAnswer(id: String, accepted: Boolean) {
        log(Logger.Level.VERBOSE, "handleEscalationAnswer", null)
        val message = conversation.findMessage(id)
        // Only an enabled invitation can be answered.
        if (message !is SdkMessage.Operator.Escalation.InvitationEnabled) {
            log(Logger.Level.VERBOSE, "handleEscalationAnswer: No original message > skip", null)
            return
        }
        val correlationId = message.correlationId
        val correlationIds = conversation.messages().mapNotNull {
            when (it) {
                is SdkMessage.Operator.Escalation.InvitationEnabled -> it.correlationId
                is SdkMessage.Operator.Escalation.InvitationDisabled -> it.correlationId
                is SdkMessage.Operator.Escalation.InvitationAccepted -> it.correlationId
                is SdkMessage.Operator.Escalation.InvitationEnded -> it.correlationId
                else -> null
            }
        }
        // The correlation id appears once for each escalation message that shares it, so a count
        // above one means an accepted, ended or disabled message already exists. With only the
        // invitation present the count is 1 and the answer goes on.
        if (correlationIds.count { it == correlationId } > 1) {
            log(Logger.Level.VERBOSE, "handleEscalationAnswer: Already answered > skip", null)
            return
        }
        // Accepting adds the accepted message locally and sends the extension only when connected.
        // Declining broadcasts EscalationDeclined, whose collector in init calls notifyVideoHungUp
        // with the reason "declined".
        if (accepted) {
            LocalMessageProvider.invitationAcceptedMessage(correlationId)?.let { invitationAccepted ->
                conversation.addMessage(invitationAccepted)
                if (ongoingConversation != null && xmppConnectionController.isAuthenticated) {
                    xmppConversationController?.sendMessageWithExtensions(
                        null,
                        null,
                        listOf(
                            EscalationAcceptedEventExtension(
                                MessageAttachment.Escalation.EscalationType.VIDEO,
                                correlationId
                            )
                        )
                    )
                }
            }
            return
        }
        sendEvent(VideoEvent.EscalationDeclined(correlationId))
    }

    override fun onSatisfactionFlowUpdated(step: SatisfactionFlowStep) {
        log(Logger.Level.VERBOSE, "onSatisfactionFlowUpdated to ${step.name}", null)
        // The switch reads the controller's current step, not the argument. Each step adds its
        // prompt unless the last message already is that prompt, so repeated updates add no
        // duplicate.
        when (satisfactionController.step) {
            SatisfactionFlowStep.UNDEFINED -> Unit
            SatisfactionFlowStep.CSAT -> if (conversation.lastMessage() !is SdkMessage.Operator.Satisfaction.CSAT) {
                addLocalMessage(LocalMessageProvider.csatMessage(), 0L)
            }
            SatisfactionFlowStep.NPS -> if (conversation.lastMessage() !is SdkMessage.Operator.Satisfaction.NPS) {
                addLocalMessage(LocalMessageProvider.npsMessage(), 0L)
            }
            SatisfactionFlowStep.COMMENT -> if (conversation.lastMessage() !is SdkMessage.Operator.Satisfaction.Comment) {
                addLocalMessage(LocalMessageProvider.satisfactionCommentMessage(), 0L)
            }
            SatisfactionFlowStep.OUTRO -> {
                if (conversation.lastMessage() !is SdkMessage.Operator.Satisfaction.Outro) {
                    addLocalMessage(LocalMessageProvider.satisfactionOutroMessage(), 0L)
                }
                // After the outro, history is reloaded on the UI scope, which also sets the step
                // back to UNDEFINED.
                QuaviTroSDK.uiSdkScope { resetConversationFromHistory() }
            }
            // Introduction step, followed by the CSAT question
            else -> {
                if (conversation.lastMessage() !is SdkMessage.Operator.Satisfaction.Intro) {
                    addLocalMessage(LocalMessageProvider.satisfactionIntroMessage(), 0L)
                }
                satisfactionController.step = (SatisfactionFlowStep.CSAT)
            }
        }
        // Runs after every update, so the chatbox input follows the new satisfaction state.
        notifyFragment { it.updateChatAvailability(isGdprConsentSatisfied, satisfactionController.acceptsComment()) }
    }

    override fun onSatisfactionStepSubmitted(step: SatisfactionFlowStep, message: String, e: Throwable?) {
        log(Logger.Level.VERBOSE, "onSatisfactionStepSubmitted ${step.name} $message", null)
        // A submission error only shows the error and leaves the step unchanged.
        if (e != null) {
            notifyFragment { it.showSatisfactionError(e) }
            return
        }
        addLocalMessage(SdkMessage.Visitor.Text(message, MessageState.RECEIVED), 0L)
        // On success, the answer is echoed and the flow moves from CSAT to NPS, from NPS to
        // COMMENT and from COMMENT to OUTRO; any other step is logged and resets to UNDEFINED.
        satisfactionController.step = (
            when (step) {
                SatisfactionFlowStep.CSAT -> SatisfactionFlowStep.NPS
                SatisfactionFlowStep.NPS -> SatisfactionFlowStep.COMMENT
                SatisfactionFlowStep.COMMENT -> SatisfactionFlowStep.OUTRO
                else -> {
                    log(Logger.Level.ERROR, "onSatisfactionStepSubmitted WRONG STEP ${step.name}", null)
                    SatisfactionFlowStep.UNDEFINED
                }
            }
        )
    }

    private suspend fun runProactiveScenario(proactiveMessages: List<SdkMessage>) {
        log(Logger.Level.VERBOSE, "runProactiveScenario", null)
        val lastMessage = this.conversation.lastMessage()
        // Every proactive message is stamped with the current time, and its sender is rewrapped as
        // ProactiveBot with the same id.
        if (lastMessage?.sender is MessageSender.ProactiveBot || lastMessage is SdkMessage.Operator.TypingIndicator) {
            // A proactive scenario is already displayed: replace its messages at once
            this.conversation.removeProactiveMessages()
            proactiveMessages.forEach {
                it.date = Date()
                it.sender = MessageSender.ProactiveBot(it.sender.id)
                conversation.addMessage(it)

                notifyFragment { callback -> callback.refreshMessages(true) }
            }
            return
        }
        // Show the messages one by one, with a typing indicator in between
        proactiveMessages.forEachIndexed { index, message ->
            conversation.removeTypingIndicator()
            message.date = Date()
            message.sender = MessageSender.ProactiveBot(message.sender.id)
            conversation.addMessage(message)
            // Every message except the last is followed by a typing indicator and a 1.5 second
            // pause. Three messages give two pauses, about 3 seconds in all. The next round
            // removes the indicator first.
            if (index + 1 < proactiveMessages.size) {
                conversation.addMessage(SdkMessage.Operator.TypingIndicator())
                notifyFragment { it.refreshMessages(true) }
                delay(1500L)
            } else {
                notifyFragment { it.refreshMessages(true) }
            }
        }
    }

    fun onXmppRoomJoined(roomJid: Jid) {
        log(Logger.Level.VERBOSE, "onXmppRoomJoined $roomJid", null)

        // The count is read before the loop, so only messages buffered when the room was joined
        // are sent here, and the list is emptied afterwards.
        val pendingCount = this.pendingMessages.size
        for (index in 0 until pendingCount) {
            sendXmppMessage(this.pendingMessages[index])
        }
        this.pendingMessages.clear()

        ongoingConversation?.let {
            // For a video conversation, the video flow starts once the room is joined.
            if (it.channel == ConversationChannel.VIDEO)
                startVideoFlow(it.conversationId)
        }
    }

    private fun startVideoFlow(conversationId: String) {
        log(Logger.Level.VERBOSE, "startVideoFlow", null)
        QuaviTroSDK.ioSdkScope {
            // A missing VUID is passed as an empty string; a failed response does nothing further.
            val response = graphQLApi.getVideoConversationCredentials(conversationId, PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, ""))
            if (response is ApiResponse.Success) {
                notifyPickUp(response.data)
            }
        }
    }

    override fun onMessageReceived(xmppMessage: SdkMessage) {
        log(Logger.Level.VERBOSE, "onXmppMessageReceived ${xmppMessage.kind::class.java.simpleName} ${xmppMessage.id}", null)

        // A known id means this is the echo of a message sent from here, so only its state becomes
        // RECEIVED.
        conversation.findMessage(xmppMessage.id)?.let { sdkMessageFromConversation ->
            sdkMessageFromConversation.state = MessageState.RECEIVED
            notifyFragment { it.showMessageReceived(sdkMessageFromConversation) }
        } ?: run {
            // A new message from an operator removes the typing indicator before the message is
            // stored and shown.
            if (xmppMessage.sender is MessageSender.Operator) {
                // Reset the typing status as soon as an operator message is displayed.
                this.conversation.removeTypingIndicator()
                notifyFragment { it.refreshMessages(false) }
            }
            conversation.addMessage(xmppMessage)
            notifyFragment { it.addMessage(xmppMessage) }

            // Text gives its content; system, history, typing, transfer, snooze and translated
            // kinds give no notice; any other kind gives the generic rich content text.
            val notificationText = when (val messageKind = xmppMessage.kind) {
                is MessageKind.Text -> messageKind.content
                is MessageKind.System,
                is MessageKind.LoadPastConversation,
                is MessageKind.TypingIndicator,
                is MessageKind.Transfer,
                is MessageKind.Snooze,
                is MessageKind.Translated -> null
                else -> "Rich content message"
            }
            notificationText?.let { text ->
                notifyListeners { listener ->
                    listener.onNewMessageReceived(text)
                }
            }

            // The floating button is told about every new message, including those that gave no
            // listener notice.
            floatingButtonController?.onNewMessage()
        }
    }

    override fun onChatStateChanged(chatState: ChatState) {
        log(Logger.Level.VERBOSE, "onXmppChatStateUpdated ${chatState.name}", null)
        val hasSdkMessageTypingIndicator =
            conversation.hasMessageOfType(SdkMessage.Operator.TypingIndicator::class.java)
        // An indicator is added only on composing when none exists; in every other case any
        // indicator is removed.
        if (chatState == ChatState.composing && !hasSdkMessageTypingIndicator) {
            conversation.addMessage(SdkMessage.Operator.TypingIndicator())
        } else {
            conversation.removeTypingIndicator()
        }
        notifyFragment { it.refreshMessages(false) }
    }

    override fun onConversationClosed(disableSatisfaction: Boolean) {
        log(Logger.Level.VERBOSE, "onXmppConversationClosed disableSurvey:$disableSatisfaction", null)

        // Ignored unless authenticated. The survey is prepared before clearing because
        // clearConversation sets the ongoing conversation to null; the messages are kept so the
        // survey follows them.
        if (xmppConnectionController.isAuthenticated) {
            this.satisfactionController.prepareSurvey(ongoingConversation?.conversationId)

            clearConversation(false)

            this.satisfactionController.startSurvey(disableSatisfaction)
        }
    }

    override fun onEscalationStarted(correlationId: String) {
        log(Logger.Level.VERBOSE, "onEscalationStarted", null)
        notifyFragment { it.startEscalation(correlationId) }
    }

    override fun onAuthenticated(xmppTcpConnection: XMPPTCPConnection) {
        log(Logger.Level.VERBOSE, "XMPP Connection authenticated", null)

        // With no ongoing conversation a new one is created; otherwise history is reloaded without
        // connecting again.
        if (ongoingConversation == null) {
            log(Logger.Level.VERBOSE, "onConnectionAuthenticated No conv => creating one", null)
            createConversation()
        } else {
            log(Logger.Level.VERBOSE, "onConnectionAuthenticated Conv existing => restarting it", null)
            restartConversation(false)
        }
    }

    internal fun createConversation() {
        log(Logger.Level.VERBOSE, "createConversation", null)
        val targetingRule = targetingController?.activeTargetingRule()
        // The targeting rule is read when the method is called; without one, the channel is CHAT
        // and the rule id is empty.
        val conversationChannel = targetingRule?.conversationChannel ?: ConversationChannel.CHAT
        val targetingRuleId = targetingRule?.id.orEmpty()
        val invalidConversationError = QuaviTroSDK.Error.InvalidConversationException("Invalid conversation parameters")
        QuaviTroSDK.ioSdkScope {
            val createConversationResponse = graphQLApi.createConversation(
                targetingRuleId,
                conversationChannel
            )

            if (createConversationResponse is ApiResponse.Success) {
                // The data of a successful response is the new conversation id; any other response
                // shows the invalid conversation error.
                startConversation(conversationChannel, createConversationResponse.data)
            } else {
                notifyFragment { it.showError(invalidConversationError) }
            }
        }
    }

    override fun onConnectionReady(xmppConnection: XMPPConnection) {
        log(Logger.Level.VERBOSE, "Reconnected to XMPP", null)
        QuaviTroSDK.ioSdkScope {
            // After reconnecting, the satisfaction status is checked again for the ongoing
            // conversation, or for null when there is none.
            this@ConversationControllerImpl.satisfactionController.checkStatus(ongoingConversation?.conversationId)
        }
    }

    override fun onReconnecting() {
        log(Logger.Level.VERBOSE, "Trying to reconnect to XMPP", null)
    }
}
