/*
 * Handles pubsub event stanzas by taking their event element. For an items event it walks each
 * item and routes payload items by the type of the parsed payload. A MucSubMessageExtension goes
 * to the message callback. Subscribe and unsubscribe extensions go to their own callbacks, along
 * with the stanza sender. Other event types, non-payload items and other payloads are dropped
 * without notice.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.SubscribeExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.UnsubscribeExtension

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.pubsub.EventElement
import org.jivesoftware.smackx.pubsub.EventElementType
import org.jivesoftware.smackx.pubsub.ItemsExtension
import org.jivesoftware.smackx.pubsub.PayloadItem

class MucSubMessageExtensionListener(private val listener: MessageReceivedListener) :
    StanzaListener {

    override fun processStanza(stanza: Stanza) {

        // The stanza must carry this event element: if it is missing, the non-null cast throws
        // before any callback runs.
        val eventElement =
            stanza.getExtensionElement(EventElement.ELEMENT, EventElement.NAMESPACE) as EventElement
        if (eventElement.eventType == EventElementType.items) {
            val items = eventElement.event as ItemsExtension
            items.items.forEach {
                // Only PayloadItem exposes a payload; plain items carry none and are skipped.
                if (it is PayloadItem<*>) {
                    val payloadItem: ExtensionElement? = it.payload
                    if (payloadItem is MucSubMessageExtension) {
                        this.listener.onMucSubMessageExtensionReceived(payloadItem)
                    } else if (payloadItem is SubscribeExtension) {
                        // The stanza's sender address is passed as the room JID, so the event must
                        // come from the room itself.
                        this.listener.onSubscribeReceived(payloadItem, stanza.from.toString())
                    } else if (payloadItem is UnsubscribeExtension) {
                        this.listener.onUnsubscribeReceived(payloadItem, stanza.from.toString())
                    }


                }
            }
        }

    }

    interface MessageReceivedListener {
        fun onMucSubMessageExtensionReceived(mucSubMessage: MucSubMessageExtension)
        fun onSubscribeReceived(extension: SubscribeExtension, roomJid: String)
        fun onUnsubscribeReceived(extension: UnsubscribeExtension, roomJid: String)
    }
}
