/*
 * Receives stanzas as a Smack StanzaListener, treats each as a Message, and calls the callback
 * only for one fixed body text; any other body, including null, does nothing.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza

class DirectMessageListener(private val listener: DirectMessageReceivedListener) :
    StanzaListener {

    override fun processStanza(stanza: Stanza) {

        // The cast throws for non-Message stanzas, so this listener must only be registered behind
        // a Message filter.
        val message = stanza as Message

        when (message.body) {
            "!routing_operator_not_found" -> this.listener.onRoutingOperatorNotFound()
        }

    }

    interface DirectMessageReceivedListener {
        fun onRoutingOperatorNotFound()
    }
}
