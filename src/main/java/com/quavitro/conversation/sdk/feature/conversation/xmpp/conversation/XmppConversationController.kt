/*
 * Joins the multi-user chat room for one conversation as the visitor and turns each room message
 * into a callback on the XmppListener. Construction starts the join on the IO scope.
 * processMessage then runs a fixed chain of checks: conversation, chat-state, escalation and
 * blocking events each end handling early, and anything else becomes an SdkMessage when a known
 * content extension or a body is present. Every listener callback is posted to the UI scope, and
 * every send, join and listener change runs on the IO scope, so the public methods return before
 * the network work happens. All outgoing messages go through buildMessage as groupchat stanzas
 * from the visitor to the room.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation

import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.MessageSender
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.sdk.feature.conversation.describe
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.DirectMessageListener
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.addConversationExtensionProviders
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.AutomaticMessageEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardBundleSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ConversationClosedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationAcceptedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationEndedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationInvitationSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileBundleSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.LinkSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.OfferSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferBundleSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.QuickRepliesSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SuggestedRepliesSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SuggestedReplySentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.VisitorBlockedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.WaitingTimeEstimatedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.WaitingTimeExceededEventExtension
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.Sender
import java.util.Date
import java.util.UUID
import org.jivesoftware.smack.MessageListener
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart

/**
 * Acts both as the room's message listener and as the callback target of DirectMessageListener.
 * xmppListener receives every result, stored as XmppListener and also called directly for the
 * room-joined notice.
 */
internal class XmppConversationController(
    private val connection: XMPPTCPConnection,
    environment: Environment,
    visitorJwt: JWT,
    conversationId: String,
    xmppListener: ConversationControllerImpl
) : DirectMessageListener.DirectMessageReceivedListener, MessageListener {

    /**
     * Every event and error this class reports goes to this one listener, always through
     * QuaviTroSDK.uiSdkScope.
     */
    private val listener: XmppListener = xmppListener

    /**
     * Serves as the room nickname and as the test for own messages: processMessage treats a
     * message as the visitor's when the resource of its sender equals this value.
     */
    private val visitorId = visitorJwt.claims.id ?: ""

    /**
     * Parsed from the token's jid claim and used as the from address of every outgoing stanza;
     * JidCreate throws during construction when the claim is not a valid JID.
     */
    private val visitorJid = JidCreate.from(visitorJwt.claims.jid)

    /**
     * Room address built from the conversation id as local part and the environment's conference
     * domain; it is the to address of every outgoing stanza.
     */
    private val conversationJid =
        JidCreate.from("${conversationId}@${environment.conferenceDomain}")

    /**
     * Resolved from the manager bound to this connection; asEntityBareJidOrThrow makes
     * construction fail if the address has a resource or no local part.
     */
    private val room: MultiUserChat =
        MultiUserChatManager.getInstanceFor(connection)
            .getMultiUserChat(JidCreate.from(conversationJid).asEntityBareJidOrThrow())

    private val directMessageListener = DirectMessageListener(this)

    /**
     * The listener is attached on the IO scope, so the constructor returns before registration.
     * Room messages that arrive before it completes are not seen here. The visitor then joins the
     * room under its id, the nickname its own messages are recognised by, and the messages
     * buffered until then go out.
     */
    init {
        // Runs synchronously, before the listener is attached on the IO scope, so the extension
        // providers are in place before processMessage sees any stanza.
        addConversationExtensionProviders()
        QuaviTroSDK.ioSdkScope {
            room.addMessageListener(this@XmppConversationController)
            // A failed join is not rethrown: it reaches listener.onError on the UI scope. Success
            // reports the room's address to onXmppRoomJoined.
            runCatching { room.join(Resourcepart.from(visitorId)) }
                .onSuccess { QuaviTroSDK.uiSdkScope { xmppListener.onXmppRoomJoined(room.room) } }
                .onFailure { QuaviTroSDK.uiSdkScope { listener.onError(it) } }
        }
    }

    /**
     * Called by Smack for each room message, including the visitor's own messages reflected back
     * by the room. Checks run in this order and the first match wins: conversation closed, chat
     * state, escalation started, accepted, ended, visitor blocked, then the content kinds. Nothing
     * is delivered for a message that matches none of them.
     */
    override fun processMessage(message: Message?) {
        if (message == null) {
            log(Logger.Level.VERBOSE, "processMessage: Skipping null message", null)
            return
        }

        // Room messages arrive from the room address with the sender's nickname as resource, so
        // with the visitor joined under visitorId, a match marks the visitor's own reflected
        // message.
        val isMessageFromVisitor = JidCreate.from(message.from).resourceOrEmpty.toString() == visitorId

        // Only used for the two log lines below; a message without a body logs as [].
        val body = message.extensions.filterIsInstance<Message.Body>().firstOrNull()?.message ?: ""
        if (isMessageFromVisitor) {
            log(Logger.Level.VERBOSE, "Visitor sent [${body}] (${message.describe()})", null)
        } else {
            log(Logger.Level.VERBOSE, "Visitor received [${body}] (${message.describe()})", null)
        }

        // Closed events are handled for any sender and before all other extensions, so a stanza
        // carrying both a close event and a card reports only the close.
        if (message.extensions.filterIsInstance<ConversationClosedEventExtension>()
                .isNotEmpty()
        ) {
            val isClosed = message.extensions.filterIsInstance<ConversationClosedEventExtension>()
                .first()
                .isClosed()
            QuaviTroSDK.uiSdkScope {
                listener.onConversationClosed(isClosed)
            }
            return
        }

        // Chat states sent by the visitor come back from the room and are not forwarded. Such a
        // stanza falls through, and with no body or content extension it ends at the "Can't handle
        // message" log.
        if (!isMessageFromVisitor && message.extensions.filterIsInstance<ChatStateExtension>().isNotEmpty()) {
            QuaviTroSDK.uiSdkScope {
                listener.onChatStateChanged(
                    message.extensions.filterIsInstance<ChatStateExtension>().first().chatState
                )
            }
            return
        }

        // Escalation start and acceptance are reported whatever the sender. The end check below
        // only takes operator messages, so a visitor's own end event falls through like the chat
        // state above.
        if (message.extensions.filterIsInstance<EscalationInvitationSentEventExtension>()
                .isNotEmpty()
        ) {
            QuaviTroSDK.uiSdkScope {
                listener.onEscalationStarted(
                    message.extensions.filterIsInstance<EscalationInvitationSentEventExtension>().first().correlationId
                )
            }
            return
        }

        if (message.extensions.filterIsInstance<EscalationAcceptedEventExtension>()
                .isNotEmpty()
        ) {
            val extensionElement: EscalationAcceptedEventExtension =
                message.extensions.filterIsInstance<EscalationAcceptedEventExtension>().first()
            QuaviTroSDK.uiSdkScope {
                listener.onEscalationAccepted(extensionElement.correlationId)
            }
            return
        }

        if (!isMessageFromVisitor && message.extensions.filterIsInstance<EscalationEndedEventExtension>()
                .isNotEmpty()
        ) {
            val extensionElement =
                message.extensions.filterIsInstance<EscalationEndedEventExtension>().first()
            QuaviTroSDK.uiSdkScope {
                listener.onEscalationEnded(extensionElement.correlationId)
            }
            return
        }

        // Blocking is reported for any sender and passes no data from the extension.
        if (message.extensions.filterIsInstance<VisitorBlockedEventExtension>().isNotEmpty()) {
            QuaviTroSDK.uiSdkScope {
                listener.onVisitorBlocked()
            }
            return
        }

        // We find its sender id
        var senderId = if (isMessageFromVisitor) {
            visitorId
        } else {
            // We generate a random sender id because we don't have one
            UUID.randomUUID().toString()
        }

        // Only the first matching extension in this order decides the kind. For example, a stanza
        // with a file event and a body takes the file branch, and the body branch is never
        // reached. A body alone becomes Text.
        val messageKind: MessageKind? =
            if (message.extensions.filterIsInstance<AutomaticMessageEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<AutomaticMessageEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<CardSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<CardSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<CardBundleSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<CardBundleSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<FileSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<FileSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<FileBundleSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<FileBundleSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<LinkSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<LinkSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<OfferSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<OfferSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<ProductOfferSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<ProductOfferSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<ProductOfferBundleSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<ProductOfferBundleSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<QuickRepliesSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<QuickRepliesSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<SuggestedRepliesSentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<SuggestedRepliesSentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<SuggestedReplySentEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<SuggestedReplySentEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<WaitingTimeEstimatedEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<WaitingTimeEstimatedEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<WaitingTimeExceededEventExtension>()
                    .isNotEmpty()
            ) {
                message.extensions.filterIsInstance<WaitingTimeExceededEventExtension>()
                    .first().toMessageKind()
            } else if (message.extensions.filterIsInstance<Message.Body>().isNotEmpty()) {
                val text =
                    message.extensions.filterIsInstance<Message.Body>().first().message ?: ""
                // Turns each literal backslash followed by n into a real line break, so the four
                // characters a, backslash, n, b become a, a newline, b.
                MessageKind.Text(text.replace("\\n", "\n"))
            } else {
                null
            }

        val sdkMessage: SdkMessage.Xmpp? = if (messageKind != null) {
            // The stanza id is kept when present; otherwise a fresh UUID is used, so such a
            // message gets a new id each time it is received.
            val messageId =
                if (!message.stanzaId.isNullOrBlank()) message.stanzaId else UUID.randomUUID()
                    .toString()

            // Suggested replies are always shown as the visitor's, whoever sent them. For other
            // kinds, an operator message carries a random senderId, so it ends as Operator with a
            // new id per message. A visitor message is shown as Visitor only when visitorId equals
            // the stored VISITOR_VUID preference; otherwise it becomes Operator(visitorId).
            val sender: Sender = if (messageKind is MessageKind.SuggestedReplies) {
                MessageSender.Visitor()
            } else if (senderId == PreferencesAccessor.getPreference(
                    PreferenceItem.VISITOR_VUID, ""
                )
            ) {
                MessageSender.Visitor()
            } else {
                MessageSender.Operator(senderId)
            }

            // The timestamp is the local time of receipt, not a time taken from the stanza.
            SdkMessage.Xmpp(messageId, sender, Date(), messageKind)
        } else {
            null
        }

        // A null sdkMessage means no content extension and no body matched, and is only logged.
        sdkMessage?.let {
            QuaviTroSDK.uiSdkScope {
                listener.onMessageReceived(it)
            }
        } ?: log(Logger.Level.VERBOSE, "Can't handle message", null)
    }

    /**
     * Detaches this controller from the room on the IO scope, so later room messages stop reaching
     * processMessage; it returns before the removal has run.
     */
    fun release() {
        QuaviTroSDK.ioSdkScope {
            room.removeMessageListener(this@XmppConversationController)
        }
    }

    /**
     * A null text leaves the stanza without a body; a null messageId gets a random UUID in
     * buildMessage.
     */
    fun sendText(messageId: String?, text: String?) {
        QuaviTroSDK.ioSdkScope {
            room.sendMessage(buildMessage(messageId, visitorJid, conversationJid, text))
        }
    }

    /**
     * Sends the file extension as the only payload, with no body text.
     */
    fun sendFile(messageId: String?, fileExtension: FileExtension) {
        QuaviTroSDK.ioSdkScope {
            room.sendMessage(
                buildMessage(messageId, visitorJid, conversationJid, extensions = listOf(fileExtension))
            )
        }
    }

    /**
     * The extensions are added in list order before the body is set; a null text sends them
     * without a body.
     */
    fun sendMessageWithExtensions(
        messageId: String?,
        text: String?,
        extensions: List<ExtensionElement>
    ) {
        QuaviTroSDK.ioSdkScope {
            room.sendMessage(buildMessage(messageId, visitorJid, conversationJid, text, extensions))
        }
    }

    /**
     * Called from DirectMessageListener; it logs the event and forwards the notice to the listener
     * on the UI scope.
     */
    override fun onRoutingOperatorNotFound() {
        log(Logger.Level.VERBOSE, "No routing operator found", null)
        QuaviTroSDK.uiSdkScope {
            listener.onRoutingOperatorNotFound()
        }
    }

    /**
     * Callbacks the controller raises for room events. The parameters named conversationId receive
     * the escalation extension's correlationId, as processMessage passes it.
     */
    interface XmppListener {
        fun onMessageReceived(message: SdkMessage)
        fun onEscalationAccepted(conversationId: String)
        fun onChatStateChanged(chatState: ChatState)
        fun onEscalationStarted(correlationId: String)
        fun onConversationClosed(isClosed: Boolean)
        fun onVisitorBlocked()
        fun onEscalationEnded(conversationId: String)
        fun onError(throwable: Throwable)
        fun onParticipantLeft(jid: Jid)
        fun onRoutingOperatorNotFound()
    }

    companion object {
        // Builds a groupchat message, with a random id when none is given
        private fun buildMessage(
            messageId: String?,
            from: Jid,
            to: Jid,
            text: String? = null,
            extensions: List<ExtensionElement> = emptyList()
        ): MessageBuilder {
            // Every outgoing stanza is a groupchat message, the type a multi-user chat room uses
            // for messages to all occupants.
            var messageBuilder =
                StanzaBuilder.buildMessage(messageId ?: UUID.randomUUID().toString())
                    .to(to)
                    .from(from)
                    .ofType(Message.Type.groupchat)

            extensions.forEach {
                messageBuilder.addExtension(it)
            }

            if (text != null) {
                // The elvis keeps the current builder if setBody yields null, so the returned
                // builder is never null.
                messageBuilder = messageBuilder.setBody(text) ?: messageBuilder
            }

            return messageBuilder
        }
    }
}
