/*
 * Acts as both filter and handler for Smack stanzas. accept passes only SubscriptionsResultIQ
 * instances, so the cast in processStanza holds when this object is its own filter.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

/**Listen for a [SubscriptionsResultIQ] stanza and notify via the [SubscriptionsReceivedListener] the
 * [SubscriptionsResultIQ]
 *
 */
internal class SubscriptionsResultIQListener(private val listener: SubscriptionsReceivedListener) : StanzaFilter, StanzaListener {

    override fun accept(stanza: Stanza?): Boolean {
        return stanza is SubscriptionsResultIQ
    }

    override fun processStanza(stanza: Stanza) {
        // The cast throws if this listener is paired with a filter that admits other stanza types.
        listener.onVisitorSubscriptionsRetrieved(stanza as SubscriptionsResultIQ)
    }

    interface SubscriptionsReceivedListener {
        fun onVisitorSubscriptionsRetrieved(iq: SubscriptionsResultIQ)
    }
}
