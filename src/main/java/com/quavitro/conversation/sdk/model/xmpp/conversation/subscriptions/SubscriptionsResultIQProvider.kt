/*
 * Parses the subscriptions element of an incoming mucsub IQ into a SubscriptionsResultIQ. parse
 * walks the pull parser and keeps a nick, a jid and an event list as running buffers. Each
 * subscription end tag turns the buffers into one Subscription and resets them. add and remove
 * register and unregister a provider for this element name and namespace.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.pubsub.PubSubElementType

/**Transform an incoming XML stanza into a [SubscriptionsResultIQ] using the [parse] method
 *
 */
internal class SubscriptionsResultIQProvider : IQProvider<SubscriptionsResultIQ>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?,
    ): SubscriptionsResultIQ {
        val subscriptions = mutableListOf<Subscription>()
        var events = mutableListOf<Event>()

        // These buffers carry state from a subscription start tag to its end tag.
        var nickName = ""
        var jid = ""
        // The loop calls next() at least once and ends on the subscriptions element's own end tag
        // (whitespace between children is at initialDepth too). An empty element gives an empty list.
        do {
            val eventType = parser.next()
            when (eventType) {
                XmlPullParser.Event.START_ELEMENT -> {
                    // Any other element name is skipped, along with its attributes.
                    when (parser.name) {
                        PubSubElementType.SUBSCRIPTION.elementName -> {
                            nickName = parser.getAttributeValue(Subscription.NICK_ATTRIBUTE) ?: ""
                            jid = parser.getAttributeValue(Subscription.JID_ATTRIBUTE) ?: ""
                        }
                        "event" -> {
                            // Events that appear before any subscription element join the next
                            // Subscription that is built.
                            events.add(
                                Event(
                                    parser.getAttributeValue(Event.NODE_ATTRIBUTE)
                                )
                            )
                        }
                    }
                }

                XmlPullParser.Event.END_ELEMENT -> {
                    when (parser.name) {
                        // For example, a subscription with nick v, jid r and events n1 and n2
                        // yields Subscription(v, r, [n1, n2]).
                        PubSubElementType.SUBSCRIPTION.elementName -> {
                            subscriptions.add(
                                Subscription(
                                    nickName,
                                    jid,
                                    events
                                )
                            )
                            // Reassigned rather than cleared, because the Subscription just added
                            // keeps a reference to the old list.
                            events = mutableListOf()
                            nickName = ""
                            jid = ""
                        }
                    }
                }
                else -> {}
            }
        } while (eventType != XmlPullParser.Event.END_ELEMENT || parser.depth != initialDepth)

        return SubscriptionsResultIQ(subscriptions)
    }

    companion object {
        /**
         * Must run before results arrive, or Smack never creates SubscriptionsResultIQ and the
         * listener's filter never matches.
         */
        fun add() {
            ProviderManager.addIQProvider(
                PubSubElementType.SUBSCRIPTIONS.elementName,
                Subscription.MUCSUB_NAMESPACE,
                SubscriptionsResultIQProvider()
            )
        }

        /**
         * After this call, subscriptions results are no longer parsed into SubscriptionsResultIQ.
         */
        fun remove() {
            ProviderManager.removeIQProvider(
                PubSubElementType.SUBSCRIPTIONS.elementName,
                Subscription.MUCSUB_NAMESPACE
            )
        }
    }
}
