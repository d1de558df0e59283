/*
 * Keeps one in-memory chat conversation in step with an XMPP connection and a GraphQL backend, and
 * pushes every change to the registered chatbox callbacks and conversation listeners. Visitor
 * messages are queued in firstVisitorMessages until a subscription exists. A send triggers
 * initiateConversation, then connectToXmpp; once authenticated, the connection either requests
 * subscriptions for an existing conversation or creates a new one through GraphQL, and
 * onVisitorSubscribed flushes the queue. History is loaded by resetConversationFromHistory and
 * retrievePastMessages, and GDPR consent controls whether it loads. The fields
 * hasOngoingConversation, firstVisitorMessages and paginationInfo are changed both from IO
 * coroutines and from XMPP callbacks, with no locking.
 */
package com.quavitro.conversation.sdk.controller.conversation

import android.content.Context

import com.quavitro.conversation.sdk.controller.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxSDKController
import com.quavitro.conversation.sdk.controller.conversation.xmpp.XmppConnectionController
import com.quavitro.conversation.sdk.controller.conversation.xmpp.XmppConversationController
import com.quavitro.conversation.sdk.controller.targeting.TargetingSDKController
import com.quavitro.conversation.sdk.model.InvalidConversationException
import com.quavitro.conversation.sdk.model.InvalidJwtException
import com.quavitro.conversation.sdk.model.attachments.UploadFile
import com.quavitro.conversation.sdk.model.auth.JWT
import com.quavitro.conversation.sdk.model.conversation.Conversation
import com.quavitro.conversation.sdk.model.conversation.LocalOperatorMessage
import com.quavitro.conversation.sdk.model.conversation.LocalVisitorMessage
import com.quavitro.conversation.sdk.model.conversation.attachments
import com.quavitro.conversation.sdk.model.conversation.content
import com.quavitro.conversation.sdk.model.conversation.textDescription
import com.quavitro.conversation.sdk.model.conversation.toFileExtension
import com.quavitro.conversation.sdk.model.conversation.update
import com.quavitro.conversation.sdk.model.conversation.MessageSender
import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.xmpp.connection.events.XmppConnectionStateUpdateEvent
import com.quavitro.conversation.sdk.utils.getContent
import com.quavitro.conversation.sdk.utils.isDisplayableMimeType
import com.quavitro.conversation.sdk.utils.isPdf
import com.quavitro.conversation.sdk.utils.isUnderFileSizeLimit
import com.quavitro.conversation.sdk.utils.resizeImage
import com.quavitro.conversation.sdk.utils.bus.postEvent
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.PaginationInfo

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

/**
 * Passes itself to XmppConnectionController at construction, so it receives both connection and
 * conversation events.
 */
internal class ConversationSDKControllerImpl(private val graphQLApi: GraphQLApi) : ConversationSDKController, XmppConnectionController.Listener,
    XmppConversationController.XmppListener {

    companion object {
        /**
         * Page size sent with every getVisitorMessages call.
         */
        private const val PAGE_COUNT = 40
        /**
         * Keys into the map that getVisitorMessages returns.
         */
        const val PROACTIVE_CONVERSATION = "PROACTIVE_CONVERSATION"
        const val VISITOR_CONVERSATION = "VISITOR_CONVERSATION"
    }

    override val listeners = mutableListOf<ConversationListener>()
    /**
     * This single instance is never replaced; add, update, reset and clear change it in place.
     */
    override val conversation = Conversation()
    override fun hasOngoingConversation() = hasOngoingConversation

    internal val chatboxFragmentCallbacks = mutableListOf<ChatboxFragmentCallback>()
    internal var chatboxSDKController: ChatboxSDKController? = null
    internal var targetingSDKController: TargetingSDKController? = null
    internal var gdprOption: GDPROption = GDPROption.Disabled()
    internal val messages get() = conversation.messages
    /**
     * Cursor from the latest history fetch. retrievePastMessages passes its endCursor and then
     * overwrites it, so it becomes null whenever a fetch returns nothing.
     */
    internal var paginationInfo: PaginationInfo? = null
    /**
     * Visitor messages sent before a subscription or connection exists, with their dates reset to
     * the time they were queued; onVisitorSubscribed flushes and clears them.
     */
    private val firstVisitorMessages = mutableListOf<Message>()
    internal var hasOngoingConversation = false
    private val xmppConnectionController = XmppConnectionController(this)
    /**
     * Set by connectToXmpp; onConnectionAuthenticated needs it to build the conversation
     * controller and does nothing more if it is null.
     */
    private var visitorJwt: JWT? = null
    /**
     * Rebuilt on each authentication. release() is called on it, but the reference is not cleared.
     */
    private var xmppConversationController: XmppConversationController? = null
    internal var gdprQuestion: LocalOperatorMessage.GDPRQuestion? = null
    internal var gdprConsentOK: LocalOperatorMessage.GDPRConsentOK? = null
    internal var gdprConsentKO: LocalOperatorMessage.GDPRConsentKO? = null
    /**
     * Template message; every time no operator is found, it is replaced by a copy with a fresh
     * date, and that copy is added.
     */
    internal var routingOperatorNotFoundMessage: Message? = null

    /**
     * Adds the configured automatic greeting at most once. It is skipped when the text is empty,
     * when an Automatic message is already listed, or after GDPR consent-OK was shown, and it does
     * nothing while the chatbox controller or its configuration is null.
     */
    private fun addAutomaticMessage() {
        chatboxSDKController?.chatboxConfiguration?.automaticMessage?.also { automaticMessage ->
            val isListContainingAutoMessage =
                conversation.messages.filterIsInstance<LocalOperatorMessage.Automatic>().isNotEmpty()
            val isListContainingGDPRConsentOk =
                conversation.messages.filterIsInstance<LocalOperatorMessage.GDPRConsentOK>()
                    .isNotEmpty()
            if (automaticMessage.isNotEmpty() && !isListContainingAutoMessage && !isListContainingGDPRConsentOk) {
                conversation.add(LocalOperatorMessage.Automatic(automaticMessage))
            }
        }
    }

    /**
     * Releases the conversation controller before dropping the connection it was built on.
     */
    private fun clearXmpp() {
        xmppConversationController?.release()
        xmppConnectionController.disconnect()
    }

    /**
     * A null token does nothing. The JWT is stored before connecting, so the authentication
     * callback can use it. The JID comes from the payload and the raw token is the credential. JWT
     * parse failures and JID stringprep failures both become InvalidJwtException; any other
     * exception reaches onConnectionFailed unchanged.
     */
    private fun connectToXmpp(visitorJwt: String?) {
        visitorJwt?.also {
            try {
                val jwt = JWT(it)
                this.visitorJwt = jwt
                xmppConnectionController.connect(JidCreate.from(jwt.payload.jid), jwt.rawString)
            } catch (exception: Exception) {
                onConnectionFailed(
                    when (exception) {
                        is InvalidJwtException, is XmppStringprepException -> InvalidJwtException()
                        else -> exception
                    }
                )
            }
        }
    }

    /**
     * When the last message is a proactive-bot message or a typing indicator, all of those are
     * removed and the whole scenario is added at once. Otherwise messages are played one at a
     * time, with a typing indicator and a 1.5 s pause after each one but the last; for example,
     * three messages take about 3 s. Every message is reassigned to ProactiveBot, keeping its
     * sender id, and gets the current date.
     */
    internal suspend fun runProactiveScenario(scenario: List<Message>) {
        if (conversation.messages.lastOrNull()?.sender is MessageSender.ProactiveBot ||
            conversation.messages.lastOrNull() is LocalOperatorMessage.TypingIndicator
        ) {
            conversation.messages.removeAll { it.sender is MessageSender.ProactiveBot || it is LocalOperatorMessage.TypingIndicator }
            scenario.forEach {
                conversation.add(it.update(sender = MessageSender.ProactiveBot(it.sender.id), date = Date()))
                chatboxFragmentCallbacks.forEach {
                    it.localMessageUpdate(true)
                }
            }
        } else {
            scenario.forEachIndexed { index, message ->
                conversation.messages.removeAll { it is LocalOperatorMessage.TypingIndicator }
                conversation.add(message.update(sender = MessageSender.ProactiveBot(message.sender.id), date = Date()))

                if (index + 1 < scenario.size) {
                    conversation.add(LocalOperatorMessage.TypingIndicator())
                    chatboxFragmentCallbacks.forEach { it.localMessageUpdate(true) }
                    delay(1500)
                } else {
                    chatboxFragmentCallbacks.forEach { it.localMessageUpdate(true) }
                }
            }
        }
    }

    /**
     * Stores a FAILURE copy and passes the copy that conversation.update returns, not the
     * argument, to the callbacks.
     */
    internal fun sendMessageWithAttachmentFailed(attachmentMessage: Message) {
        val failedMessage = conversation.update(attachmentMessage.update(state = MessageState.FAILURE))
        chatboxFragmentCallbacks.forEach { it.messageNotSent(failedMessage) }
    }

    /**
     * Queues the message unless a conversation is ongoing and connected. A connection attempt
     * starts only when none is connecting or connected, so repeated sends during a connect do not
     * start more attempts. When sending, only the first attachment's extension is used; otherwise
     * the text content goes out under the message id.
     */
    internal fun sendXmppMessage(message: Message) {
        if (!hasOngoingConversation || !xmppConnectionController.isConnected()) {
            firstVisitorMessages.add(message.update(date = Date()))

            if (!xmppConnectionController.isConnecting() && !xmppConnectionController.isConnected()) {
                GlobalScope.launch(Dispatchers.IO) { initiateConversation() }
            }
        } else {
            val fileExtension = message.attachments().map { it.toFileExtension() }.firstOrNull()

            // If the controller is null, the else branch's safe call sends nothing, yet
            // messageSending is still fired.
            if (fileExtension != null && xmppConversationController != null) {
                xmppConversationController?.sendFile(message.id, fileExtension)
            } else {
                xmppConversationController?.sendText(message.id, message.content())
            }
            chatboxFragmentCallbacks.forEach { it.messageSending(message) }
        }
    }

    /**
     * Runs uploadAttachmentTask on the IO dispatcher and returns its Job.
     */
    private fun uploadAttachment(message: Message, data: ByteArray) = GlobalScope.launch(Dispatchers.IO) {
        uploadAttachmentTask(message, this@ConversationSDKControllerImpl, data)
    }


    /**
     * Leaves hasOngoingConversation unchanged; callers that need it reset call setHasConversation.
     */
    internal fun clear() {
        conversation.clear()
        clearXmpp()
    }


    /**
     * The stored token defaults to an empty string. A blank token reports InvalidJwtException on
     * Main. Otherwise the connection starts on the caller's dispatcher and targeting polling
     * stops.
     */
    internal suspend fun initiateConversation() {
        val visitorJwtToken = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")
        if (visitorJwtToken.isNotBlank()) {
            connectToXmpp(visitorJwtToken)
            targetingSDKController?.stopPolling()
        } else {
            withContext(Dispatchers.Main) { chatboxFragmentCallbacks.forEach { it.onConversationError(InvalidJwtException()) } }
        }
    }

    /**
     * Posts a connected event, then builds the conversation controller from the stored JWT. An
     * ongoing conversation re-requests visitor subscriptions. A new one is created through GraphQL
     * with the active targeting rule id, or an empty string, and any non-null result goes to
     * onConversationCreationFailed on Main.
     */
    override fun onConnectionAuthenticated(connection: XMPPTCPConnection) {
        Logger.log(Logger.Level.VERBOSE, "XMPP Connection authenticated")
        postEvent(
            XmppConnectionStateUpdateEvent(
                connected = true,
                closedNormally = false
            )
        )

        visitorJwt?.let { jwt ->
            xmppConversationController = XmppConversationController(connection, jwt, this)
            if (hasOngoingConversation) {
                xmppConversationController?.requestVisitorSubscriptions()
            } else {
                GlobalScope.launch(Dispatchers.IO) {
                    val campaignId = targetingSDKController?.activeTargetingRuleId() ?: ""
                    val result = graphQLApi.createConversation(campaignId)
                    if (result != null) {
                        withContext(Dispatchers.Main) { onConversationCreationFailed(this@ConversationSDKControllerImpl, result) }
                    }
                }
            }
        }
    }

    /**
     * The closed event counts as normal only when there is no error.
     */
    override fun onConnectionClosed(error: Throwable?) {
        Logger.log(
            Logger.Level.VERBOSE, "XMPP Connection closed ${
                if (error == null) {
                    ""
                } else {
                    error.message?.let { ": $it" }
                }
            }"
        )
        xmppConversationController?.release()
        postEvent(XmppConnectionStateUpdateEvent(connected = false, closedNormally = error == null))
    }

    override fun onConnectionEstablished(connection: XMPPTCPConnection) {
        Logger.log(Logger.Level.VERBOSE, "XMPP Connection established")
    }

    /**
     * Also called directly by connectToXmpp and onReconnectionFailed. The error is reported on
     * Main because callers include IO coroutines.
     */
    override fun onConnectionFailed(error: Throwable) {
        Logger.log(Logger.Level.ERROR, "Error during XMPP connection ${error.message?.let { ": $it" }}")

        xmppConversationController?.release()
        postEvent(XmppConnectionStateUpdateEvent(connected = false, closedNormally = false))

        GlobalScope.launch(Dispatchers.Main) { chatboxFragmentCallbacks.forEach { it.onConversationError(error) } }
    }

    /**
     * A SASL error is treated as a rejected token: it disconnects, refreshes the token, and
     * reconnects with the new one. runBlocking blocks the calling thread until the refresh
     * finishes. A null or blank refreshed token, or any other error type, ends in
     * onConnectionFailed with the original error.
     */
    override fun onReconnectionFailed(error: Throwable) {
        Logger.log(Logger.Level.ERROR, "Error during XMPP re-connection ${error.message?.let { ": $it" }}")
        when (error) {
            is SASLErrorException -> {
                runBlocking {
                    xmppConnectionController.disconnect()
                    graphQLApi.refreshVisitorToken()?.rawString?.let {
                        if (it.isNotBlank()) {
                            Logger.log(Logger.Level.VERBOSE, "Reconnecting manually")
                            connectToXmpp(it)
                        } else {
                            Logger.log(Logger.Level.VERBOSE, "Refresh token empty")
                            onConnectionFailed(error)
                        }
                    } ?: run {
                        Logger.log(Logger.Level.VERBOSE, "Error refreshing token")
                        onConnectionFailed(error)
                    }
                }
            }
            else -> {
                onConnectionFailed(error)
            }
        }
    }

    override fun onReconnectionSucceeded(connection: XMPPConnection) {
        Logger.log(Logger.Level.VERBOSE, "Reconnected to XMPP")
        // Reloads history without adding the automatic greeting.
        GlobalScope.launch(Dispatchers.IO) { resetConversationFromHistory(needToAddAutoMessage = false) }
    }

    override fun onReconnectionTriggered() {
        Logger.log(Logger.Level.VERBOSE, "Trying to reconnect to XMPP")
    }

    override fun onRoutingOperatorNotFound() {
        val restMessage = routingOperatorNotFoundMessage?.update(date = Date())

        routingOperatorNotFoundMessage = restMessage
        restMessage?.also { conversation.add(it) }?.also { chatboxFragmentCallbacks.forEach { it.localMessageUpdate() } }

    }

    /**
     * The flag is set first, so sendXmppMessage sends the queued messages instead of queueing them
     * again while connected.
     */
    override fun onVisitorSubscribed() {
        Logger.log(Logger.Level.VERBOSE, "onVisitorSubscribed")
        setHasConversation(true)
        firstVisitorMessages.takeIf { it.isNotEmpty() }?.forEach { sendXmppMessage(it) }
        firstVisitorMessages.clear()
    }

    override fun onVisitorUnsubscribed() {
        Logger.log(Logger.Level.VERBOSE, "onVisitorUnsubscribed")
        // Ignored while disconnected. Otherwise messages and XMPP are both cleared.
        if (xmppConnectionController.isConnected()) {
            clear()
            setHasConversation(false)
        }
    }

    /**
     * Composing adds an indicator only if none is listed. Every other state removes indicators,
     * and so does a composing that arrives while one is already shown.
     */
    override fun onXmppChatStateUpdated(chatState: ChatState) {
        Logger.log(Logger.Level.VERBOSE, "onXmppChatStateUpdated ${chatState.name}")
        val hasTypingIndicator = conversation.messages.any { it.messageKind is MessageKind.TypingIndicatorMessage }
        if (chatState == ChatState.composing && !hasTypingIndicator) {
            conversation.add(LocalOperatorMessage.TypingIndicator())
        } else {
            conversation.messages.removeAll { it is LocalOperatorMessage.TypingIndicator }
        }
        chatboxFragmentCallbacks.forEach { it.localMessageUpdate() }
    }

    override fun onXmppConversationClosed() {
        Logger.log(Logger.Level.VERBOSE, "onXmppConversationClosed")
        // Unlike unsubscription, this keeps the message list and only tears down XMPP.
        if (xmppConnectionController.isConnected()) {
            clearXmpp()
            setHasConversation(false)
        }
    }

    override fun onXmppError(throwable: Throwable) {
        Logger.log(Logger.Level.VERBOSE, "onXmppError ${throwable.message}")
        // Empties messages and XMPP, but hasOngoingConversation stays as it was.
        clear()
        chatboxFragmentCallbacks.forEach { it.onConversationError(throwable) }
    }

    /**
     * A known id means an echo of the visitor's own send, which is marked RECEIVED and reported as
     * sent. A new message is added and announced; if it comes from an operator, typing indicators
     * are removed first. Listeners get its text description only when that is non-null. The chat
     * button is refreshed in both cases.
     */
    override fun onXmppMessageReceived(message: Message) {
        Logger.log(Logger.Level.VERBOSE, "onXmppMessageReceived")
        conversation.messages.firstOrNull { it.id == message.id }?.also {
            val receivedMessage = conversation.update(message.update(state = MessageState.RECEIVED))
            chatboxFragmentCallbacks.forEach { it.messageSent(receivedMessage) }
        } ?: run {
            if (message.sender is MessageSender.Operator) {
                conversation.messages.removeAll { it is LocalOperatorMessage.TypingIndicator }
                chatboxFragmentCallbacks.forEach { it.localMessageUpdate() }
            }
            conversation.add(message)
            chatboxFragmentCallbacks.forEach { it.messageReceived(message) }
            message.textDescription()?.also { content -> listeners.forEach { it.onNewMessageReceived(content) } }
        }
        GlobalScope.launch(Dispatchers.Main) { chatboxSDKController?.updateChatButton() }
    }

    /**
     * With GDPR enabled and no cached consent, consent is fetched and cached. History loads only
     * when GDPR is disabled or consent was given. For example, Enabled with consent false gives
     * shouldRetrieveVisitorHistory false, and only gdprQuestion is shown, or nothing.
     */
    internal suspend fun resetConversationFromHistory(
        needToAddAutoMessage: Boolean = true,
        hasGDPROK: Boolean = false
    ) {
        val gdprState = gdprOption is GDPROption.Enabled
        var cachedGdprConsent = PreferencesManager.find(PreferencesManager.Preferences.gdprConsent, false)

        // A cached true skips the network call.
        if (gdprState && !cachedGdprConsent) {
            cachedGdprConsent = graphQLApi.getGDPRConsent()
            PreferencesManager.put(PreferencesManager.Preferences.gdprConsent, cachedGdprConsent)
        }

        val shouldRetrieveVisitorHistory = !(gdprState && !cachedGdprConsent)
        val cachedCampaignId = targetingSDKController?.activeTargetingRuleId()

        val messages = graphQLApi.getVisitorMessages(cachedCampaignId, PAGE_COUNT)
        val visitorConversation = messages?.get(VISITOR_CONVERSATION)
        val proactiveConversation = messages?.get(PROACTIVE_CONVERSATION)?.messages ?: listOf()
        val paginatedVisitorConversation = visitorConversation?.messages
        // Overwritten even with null, which resets paging after a failed fetch.
        paginationInfo = visitorConversation?.paginationInfo

        // The consent-OK message gets a fresh date and is added only when there are no proactive
        // messages.
        if (hasGDPROK && proactiveConversation.isEmpty()) {
            gdprConsentOK = gdprConsentOK?.let { LocalOperatorMessage.GDPRConsentOK(it.content, Date()) }
            gdprConsentOK?.also { conversation.add(it) }?.also { chatboxFragmentCallbacks.forEach { it.localMessageUpdate() } }
        }

        val messagesToAdd = if (shouldRetrieveVisitorHistory) {
            paginatedVisitorConversation
        } else {
            gdprQuestion?.let { listOf(it) }
                ?: listOf()                                //if no gdprQuestion, don't display anything
        }

        when {
            //Add automatic message when no history and no proactive message
            //Do not show the automatic message when the GDPR OK button is clicked
            proactiveConversation.isEmpty() && (messagesToAdd == null || messagesToAdd.isEmpty()) -> {
                // Returns without refreshing the UI, whether or not a greeting was added.
                if (!hasGDPROK) {
                    //Add the automatic message if needed
                    if (needToAddAutoMessage) {
                        addAutomaticMessage()
                    }
                }
                return
            }
            //error case (null): clear the conversation and report the error
            messagesToAdd == null -> {
                // Reached only when proactive messages exist, because the first branch already
                // handles null history with no proactive messages. After clearing, execution still
                // goes on to resetConversationUi.
                Logger.log(Logger.Level.ERROR, "An error occurred while retrieving the conversation")
                clear()
                withContext(Dispatchers.Main) {
                    chatboxFragmentCallbacks.forEach { it.onConversationError(InvalidConversationException("An error occurred while retrieving the conversation")) }
                }
            }
            //only proactive messages: the current conversation is kept
            proactiveConversation.isNotEmpty() && messagesToAdd.isEmpty() -> {
            }
            else -> {
                // Replaces all messages with the history page. The greeting follows only for a new
                // conversation with history allowed, requested, and no proactive messages.
                conversation.reset(messagesToAdd)

                if (!hasOngoingConversation && shouldRetrieveVisitorHistory && needToAddAutoMessage && proactiveConversation.isEmpty()) {
                    addAutomaticMessage()
                }
            }
        }

        if (!shouldRetrieveVisitorHistory) {
            //we return before updating the ui if gdpr question mode && consent is not done yet
            return
        }
        // Rebuilds the UI on Main from the reset conversation and the proactive messages.
        withContext(Dispatchers.Main) { resetConversationUi(this@ConversationSDKControllerImpl, proactiveConversation) }
    }

    /**
     * Fetches the page after the stored cursor, or the first page when none is stored, and appends
     * it. The local conversation shadows the field, hence this.conversation below.
     */
    internal suspend fun retrievePastMessages() {
        val activeCampaignId = targetingSDKController?.activeTargetingRuleId()
        val messages = graphQLApi.getVisitorMessages(activeCampaignId, PAGE_COUNT, paginationInfo?.endCursor)
        val conversation = messages?.get(VISITOR_CONVERSATION)
        val messagesToAdd = conversation?.messages

        paginationInfo = conversation?.paginationInfo

        messagesToAdd?.also { conversation?.messages?.also { this.conversation.addAll(messagesToAdd) } }
    }

    /**
     * Marks the message SENDING and notifies the callbacks. Unsent attachments re-upload their
     * stored bytes; everything else goes through sendXmppMessage, which fires messageSending again
     * when it sends right away.
     */
    internal fun retryMessage(messageFailed: Message) {
        Logger.log(Logger.Level.VERBOSE, "Retrying to send message.")
        val retriedMessage = conversation.update(messageFailed.update(state = MessageState.SENDING))
        chatboxFragmentCallbacks.forEach { it.messageSending(retriedMessage) }
        when (retriedMessage) {
            is UnsentAttachmentMessage -> uploadAttachment(retriedMessage, retriedMessage.data)
            else -> sendXmppMessage(retriedMessage)
        }
    }

    /**
     * Persists the id of the newest message; an empty list stores nothing.
     */
    internal fun saveLastMessageId() {
        messages.lastOrNull()?.also {
            PreferencesManager.put(PreferencesManager.Preferences.lastMessageId, it.id)
        }
    }

    /**
     * MIME types that cannot be displayed are dropped silently. The size is checked only after
     * resizeImage. PDFs become File attachments and everything else becomes Image. The message is
     * added before its bytes are read and uploaded, and oversized files only trigger
     * fileSizeIsOverLimit.
     */
    internal fun sendAttachmentMessage(context: Context, uploadFile: UploadFile) {
        if (uploadFile.mimeType.isDisplayableMimeType()) {
            (uploadFile.mimeType).also {
                resizeImage(context, uploadFile.uri, uploadFile.mimeType)

                if (uploadFile.size.isUnderFileSizeLimit()) {
                    val attachment = if (it.isPdf()) {
                        MessageAttachment.File(uploadFile.fileName, uploadFile.mimeType, uploadFile.uri.toString())
                    } else {
                        MessageAttachment.Image(uploadFile.fileName, uploadFile.mimeType, uploadFile.uri.toString())
                    }
                    val newAttachmentMessage = LocalVisitorMessage.Attachment(attachment)
                    conversation.add(newAttachmentMessage)
                    uploadAttachment(newAttachmentMessage, getContent(context, uploadFile.uri))
                } else {
                    Logger.log(Logger.Level.VERBOSE, "File size is over limit (10Mo).")
                    chatboxFragmentCallbacks.forEach { it.fileSizeIsOverLimit() }
                }
            }
        }
    }

    /**
     * Dropped silently unless there is an ongoing conversation and the connection is up.
     */
    internal fun sendChatState(chatState: ChatState) {
        if (hasOngoingConversation && xmppConnectionController.isConnected()) {
            xmppConversationController?.sendChatState(chatState)
        }
    }

    /**
     * The visitor's answer is added already RECEIVED. A refusal adds a consent-KO copy with a
     * fresh date after 2 s on Main. The answer is sent through GraphQL on IO, and
     * sendGDPRConsentResult handles the result on Main.
     */
    internal fun sendGDPRConsent(consentAnswer: Boolean, gdprTextMessage: String) {
        val newGdprMessage = LocalVisitorMessage.Text(gdprTextMessage, MessageState.RECEIVED)
        conversation.add(newGdprMessage)
        chatboxFragmentCallbacks.forEach { it.localMessageUpdate() }

        if (!consentAnswer) {
            gdprConsentKO = gdprConsentKO?.let { LocalOperatorMessage.GDPRConsentKO(it.content, Date()) }
            gdprConsentKO?.also { localMessage ->
                GlobalScope.launch(Dispatchers.Main) {
                    val delayTime = 2000L
                    delay(delayTime)
                    conversation.add(localMessage)
                    chatboxFragmentCallbacks.forEach { it.localMessageUpdate() }
                }
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            val result = graphQLApi.sendGDPRConsent(consentAnswer)
            withContext(Dispatchers.Main) { sendGDPRConsentResult(result, this@ConversationSDKControllerImpl, consentAnswer) }
        }
    }

    /**
     * Added as SENDING before dispatch, so it shows even when it is only queued.
     */
    internal fun sendTextMessage(content: String) {
        val newTextMessage = LocalVisitorMessage.Text(content, MessageState.SENDING)
        conversation.add(newTextMessage)
        sendXmppMessage(newTextMessage)
    }

    /**
     * Listeners are notified only on a real change; for example, true to true fires nothing.
     */
    internal fun setHasConversation(hasConversation: Boolean) {
        val hasChanged = hasOngoingConversation != hasConversation
        hasOngoingConversation = hasConversation

        if (hasChanged) listeners.forEach {
            it.onOngoingConversationStatusChanged(hasOngoingConversation)
        }
    }


}
