/*
 * Lets a visitor chat in an XMPP multi-user room over a Smack connection. It sends the visitor's
 * text, files and chat states, and turns incoming room events into UI messages. The constructor
 * registers three async stanza listeners and a set of extension providers, and release() removes
 * them again. The visitorSubscribedRoom field holds the one room the visitor may post to. It is
 * filled by a subscriptions query or a subscribe event and cleared by an unsubscribe event. Every
 * send checks it first, so callers should call requestVisitorSubscriptions() and wait for
 * onVisitorSubscribed before sending, then call release() when finished.
 */
package com.quavitro.conversation.sdk.controller.conversation.xmpp

import com.quavitro.conversation.sdk.model.InvalidVisitorSubscription
import com.quavitro.conversation.sdk.model.auth.JWT
import com.quavitro.conversation.sdk.model.conversation.xmppToUiMessage
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.DirectMessageListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtensionListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ActionExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ActionsExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ArchivedExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.AutomaticMessageEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardImageExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardVideoExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ChoicesExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ConversationClosedEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ConversationClosedEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.LinkExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.LinkSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.OfferExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.OfferSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesSentEventExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtensionProvider
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsRequestIQ
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsResultIQ
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsResultIQListener
import com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions.SubscriptionsResultIQProvider
import com.quavitro.conversation.sdk.utils.logger.Logger
import java.util.UUID
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.pubsub.filter.EventItemsExtensionFilter
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

/**
 * Acts as the callback target for the three stanza listeners it creates. The listeners are added
 * with addAsyncStanzaListener, so Smack may call these overrides on its own threads rather than on
 * the caller's thread.
 */
class XmppConversationController(
    private val connection: XMPPConnection,
    private val visitorJwt: JWT,
    private val xmppListener: XmppListener,
) :
    MucSubMessageExtensionListener.MessageReceivedListener,
    SubscriptionsResultIQListener.SubscriptionsReceivedListener,
    DirectMessageListener.DirectMessageReceivedListener {

    /**
     * Room JID used as the "to" address of outgoing messages. Null means every send is refused and
     * reported through onXmppError instead.
     */
    private var visitorSubscribedRoom: String? = null
    /**
     * Parsed once from the JWT jid claim and used as the "from" address of each outgoing message.
     * A malformed claim makes JidCreate.from throw, so construction fails.
     */
    private val visitorJid: Jid = JidCreate.from(visitorJwt.payload.jid)
    /**
     * release() must pass these same instances back to the connection, so each one is created once
     * and kept in a field.
     */
    private val mucSubMessageExtensionListener = MucSubMessageExtensionListener(this)
    private val subscriptionsResultIQListener = SubscriptionsResultIQListener(this)
    private val directMessageListener = DirectMessageListener(this)

    /**
     * Callbacks to the owner of this controller. They are called from the stanza listener paths,
     * not from the thread that created the controller.
     */
    interface XmppListener {

        fun onVisitorSubscribed()

        fun onVisitorUnsubscribed()

        fun onXmppError(throwable: Throwable)

        fun onXmppChatStateUpdated(chatState: ChatState)

        // Qualified in full because Message in this file is Smack's packet class.
        fun onXmppMessageReceived(message: com.quavitro.conversation_ui.models.Message)

        fun onRoutingOperatorNotFound()

        fun onXmppConversationClosed()
    }

    /**
     * The providers teach Smack to parse the custom extension elements into typed objects. The
     * handlers below find those objects with filterIsInstance, so unregistered elements would not
     * match.
     */
    init {
        // Pubsub event-items stanzas are the ones handed to the muc/sub message listener.
        connection.addAsyncStanzaListener(
            mucSubMessageExtensionListener,
            EventItemsExtensionFilter.INSTANCE
        )
        // The listener object doubles as its own stanza filter, so it decides which IQ results it
        // accepts.
        connection.addAsyncStanzaListener(
            subscriptionsResultIQListener,
            subscriptionsResultIQListener
        )
        // Only messages of type chat reach the direct message listener. Groupchat messages are not
        // routed through it.
        connection.addAsyncStanzaListener(
            directMessageListener,
            MessageTypeFilter.CHAT
        )

        // Each add() here has a matching remove() in release(). A new provider must be added to
        // both lists.
        SubscriptionsResultIQProvider.add()
        SubscribeExtensionProvider.add()
        UnsubscribeExtensionProvider.add()
        MucSubMessageExtensionProvider.add()
        ActionExtensionProvider.add()
        ActionsExtensionProvider.add()
        CardExtensionProvider.add()
        CardImageExtensionProvider.add()
        CardVideoExtensionProvider.add()
        ArchivedExtensionProvider.add()
        ChoicesExtensionProvider.add()
        FileExtensionProvider.add()
        LinkExtensionProvider.add()
        OfferExtensionProvider.add()
        ProductOfferExtensionProvider.add()
        QuickRepliesExtensionProvider.add()
        AutomaticMessageEventExtensionProvider.add()
        CardBundleSentEventExtensionProvider.add()
        CardSentEventExtensionProvider.add()
        ConversationClosedEventExtensionProvider.add()
        FileBundleSentEventExtensionProvider.add()
        FileSentEventExtensionProvider.add()
        LinkSentEventExtensionProvider.add()
        OfferSentEventExtensionProvider.add()
        ProductOfferBundleSentEventExtensionProvider.add()
        ProductOfferSentEventExtensionProvider.add()
        QuickRepliesSentEventExtensionProvider.add()
    }

    /**
     * After this call the connection stops delivering stanzas to this controller. The field is not
     * reset, so a later send still uses the last known room.
     */
    fun release() {
        connection.removeAsyncStanzaListener(mucSubMessageExtensionListener)
        connection.removeAsyncStanzaListener(subscriptionsResultIQListener)
        connection.removeAsyncStanzaListener(directMessageListener)

        SubscriptionsResultIQProvider.remove()
        SubscribeExtensionProvider.remove()
        UnsubscribeExtensionProvider.remove()
        MucSubMessageExtensionProvider.remove()
        ActionExtensionProvider.remove()
        ActionsExtensionProvider.remove()
        CardExtensionProvider.remove()
        CardImageExtensionProvider.remove()
        CardVideoExtensionProvider.remove()
        ArchivedExtensionProvider.remove()
        ChoicesExtensionProvider.remove()
        FileExtensionProvider.remove()
        LinkExtensionProvider.remove()
        OfferExtensionProvider.remove()
        ProductOfferExtensionProvider.remove()
        QuickRepliesExtensionProvider.remove()
        AutomaticMessageEventExtensionProvider.remove()
        CardSentEventExtensionProvider.remove()
        CardBundleSentEventExtensionProvider.remove()
        ConversationClosedEventExtensionProvider.remove()
        FileBundleSentEventExtensionProvider.remove()
        FileSentEventExtensionProvider.remove()
        LinkSentEventExtensionProvider.remove()
        OfferSentEventExtensionProvider.remove()
        ProductOfferBundleSentEventExtensionProvider.remove()
        ProductOfferSentEventExtensionProvider.remove()
        QuickRepliesSentEventExtensionProvider.remove()
    }

    /**
     * The answer arrives asynchronously in onVisitorSubscriptionsRetrieved. Any send made before
     * then hits the null-room branch. Exceptions from sendStanza, such as a lost connection, reach
     * the caller.
     */
    fun requestVisitorSubscriptions() {
        Logger.log(Logger.Level.VERBOSE, "Requesting visitor MUC subscriptions")
        connection.sendStanza(SubscriptionsRequestIQ())
    }

    fun sendChatState(chatState: ChatState) {
        // The local copy gives a stable non-null String after the check, even if a subscription
        // callback changes the field meanwhile.
        val visitorSubscribedRoom = visitorSubscribedRoom
        if (visitorSubscribedRoom == null) {
            Logger.log(Logger.Level.ERROR, "Can't send chat state, visitor has no MUC subscriptions")
            // The error is reported to the listener, not thrown, and nothing is sent.
            xmppListener.onXmppError(InvalidVisitorSubscription("Visitor has no muc/sub"))
        }
        else {
            Logger.log(Logger.Level.VERBOSE, "Sending chat state [${chatState.name}] to $visitorSubscribedRoom")
            connection.sendStanza(
                buildVisitorMessage(
                    visitorJid = visitorJid,
                    roomJid = visitorSubscribedRoom,
                    chatStateExtension = ChatStateExtension(chatState),
                )
            )
        }
    }

    /**
     * A null id lets buildVisitorMessage pick a random UUID as the stanza id.
     */
    fun sendFile(
        id: String?,
        fileExtension: FileExtension,
    ) {
        val visitorSubscribedRoom = visitorSubscribedRoom
        if (visitorSubscribedRoom == null) {
            Logger.log(Logger.Level.ERROR, "Can't send file, visitor has no MUC subscriptions")
            xmppListener.onXmppError(InvalidVisitorSubscription("Visitor has no muc/sub"))
        }
        else {
            Logger.log(Logger.Level.VERBOSE, "Sending file [${fileExtension.url}] to $visitorSubscribedRoom")
            connection.sendStanza(
                buildVisitorMessage(
                    messageId = id,
                    visitorJid = visitorJid,
                    roomJid = visitorSubscribedRoom,
                    fileExtension = fileExtension,
                )
            )
        }
    }

    /**
     * A null content produces a groupchat message with no body element.
     */
    fun sendText(
        id: String?,
        content: String?,
    ) {
        val visitorSubscribedRoom = visitorSubscribedRoom
        if (visitorSubscribedRoom == null) {
            Logger.log(Logger.Level.ERROR, "Can't send message, visitor has no MUC subscriptions")
            xmppListener.onXmppError(InvalidVisitorSubscription("Visitor has no muc/sub"))
        }
        else {
            Logger.log(Logger.Level.VERBOSE, "Sending text [$content] to $visitorSubscribedRoom")
            connection.sendStanza(
                buildVisitorMessage(
                    messageId = id,
                    visitorJid = visitorJid,
                    roomJid = visitorSubscribedRoom,
                    content = content,
                )
            )
        }
    }

    /**
     * Builds a groupchat message from the visitor to the room and adds only the optional parts
     * that are non-null. Each "?: builder" keeps the chain on the same builder when a part is
     * absent. For example, sendChatState passes only a chat state, which gives a random UUID id,
     * no body and one ChatStateExtension. A file is wrapped in FileSentEventExtension rather than
     * added as is.
     */
    private fun buildVisitorMessage(
        messageId: String? = null,
        visitorJid: Jid,
        roomJid: String,
        content: String? = null,
        fileExtension: FileExtension? = null,
        chatStateExtension: ChatStateExtension? = null,
    ): Stanza =
        StanzaBuilder.buildMessage(messageId ?: UUID.randomUUID().toString())
            .to(roomJid)
            .from(visitorJid)
            .ofType(Message.Type.groupchat)
            .let { builder ->
                fileExtension?.let { builder.addExtension(FileSentEventExtension(it)) } ?: builder
            }
            .let { builder ->
                chatStateExtension?.let(builder::addExtension) ?: builder
            }
            .let { builder ->
                content?.let(builder::setBody) ?: builder
            }
            .build()

    /**
     * The sender is judged by the message resource. With no vuid in the JWT the fallback is an
     * empty string, so a message counts as the visitor's only if its resource is also empty.
     */
    override fun onMucSubMessageExtensionReceived(mucSubMessage: MucSubMessageExtension) {
        val visitorUuid = visitorJwt.payload.vuid ?: ""
        val isMessageFromVisitor = mucSubMessage.fromResource == visitorUuid
        // The first body text, or an empty string when there is none, used here only in the log
        // lines.
        val content = mucSubMessage.extensions.filterIsInstance<Message.Body>().firstOrNull()?.message ?: ""

        if (isMessageFromVisitor) Logger.log(Logger.Level.VERBOSE, "Visitor sent [$content] ($mucSubMessage)")
        else Logger.log(Logger.Level.VERBOSE, "Visitor received [$content] ($mucSubMessage)")

        // A conversation-closed event wins over anything else in the same message. No chat state
        // or UI message is produced from it.
        val conversationClosedEvents = mucSubMessage.extensions.filterIsInstance<ConversationClosedEventExtension>()
        if (conversationClosedEvents.isNotEmpty()) {
            xmppListener.onXmppConversationClosed()
        }
        else {
            // Chat states are forwarded only when they come from someone other than the visitor.
            // Only the first one is used, and the early return skips the UI conversion. The
            // visitor's own chat states fall through to xmppToUiMessage.
            if (!isMessageFromVisitor) {
                val chatStateExtensions = mucSubMessage.extensions.filterIsInstance<ChatStateExtension>()
                if (chatStateExtensions.isNotEmpty()) {
                    xmppListener.onXmppChatStateUpdated(chatStateExtensions.first().chatState)
                    return
                }
            }

            // Messages not sent by the visitor get a random sender id
            val senderId = if (isMessageFromVisitor) visitorUuid else UUID.randomUUID().toString()
            // A null result means the message could not be turned into a UI message. It is only
            // logged, with no error callback.
            xmppToUiMessage(
                xmppMessage = mucSubMessage,
                senderId = senderId,
            )?.let { uiMessage ->
                xmppListener.onXmppMessageReceived(uiMessage)
            } ?: run {
                Logger.log(Logger.Level.VERBOSE, "Can't handle message")
            }
        }
    }

    /**
     * Forwarded unchanged to the owner after logging.
     */
    override fun onRoutingOperatorNotFound() {
        Logger.log(Logger.Level.VERBOSE, "No routing operator found")
        xmppListener.onRoutingOperatorNotFound()
    }

    /**
     * Compares against the raw jid claim string, not the parsed visitorJid. Subscribe events for
     * other participants are ignored.
     */
    override fun onSubscribeReceived(extension: SubscribeExtension, roomJid: String) {
        if (extension.jid == visitorJwt.payload.jid) {
            Logger.log(Logger.Level.VERBOSE, "Visitor was subscribed to $roomJid")

            // A later subscribe for the visitor replaces the previous room.
            visitorSubscribedRoom = roomJid
            xmppListener.onVisitorSubscribed()
        }
    }

    override fun onUnsubscribeReceived(extension: UnsubscribeExtension, roomJid: String) {
        if (extension.jid == visitorJwt.payload.jid) {
            Logger.log(Logger.Level.VERBOSE, "Visitor was unsubscribed from $roomJid")

            // Cleared no matter which room the event names, so an unsubscribe from any room blocks
            // all sends.
            visitorSubscribedRoom = null
            xmppListener.onVisitorUnsubscribed()
        }
    }

    /**
     * Picks the first subscription that allows sending. For example, with one read-only
     * subscription followed by one that can send, the second one's room is used.
     */
    override fun onVisitorSubscriptionsRetrieved(iq: SubscriptionsResultIQ) {
        Logger.log(Logger.Level.VERBOSE, "Visitor has ${iq.subscriptions.size} MUC subscriptions")

        visitorSubscribedRoom = iq.subscriptions.firstOrNull { it.canSendMessage() }?.roomJid
        // This fires whenever the list is not empty, even if no subscription can send and the room
        // stayed null. An empty list clears the room and sends no callback.
        if (iq.subscriptions.isNotEmpty()) xmppListener.onVisitorSubscribed()
    }
}
