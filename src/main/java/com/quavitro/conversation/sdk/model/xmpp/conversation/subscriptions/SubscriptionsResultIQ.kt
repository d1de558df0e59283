/*
 * Models the result IQ that lists the visitor's room subscriptions and can write them back out as
 * XML. The provider builds it from parsed subscriptions. Its child builder emits one subscription
 * element per entry, with nick and jid attributes. Each of those holds one empty event element per
 * node.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType

/**Response to a [SubscriptionsRequestIQ] with the [subscriptions] related to the visitor
 * Each subscription represent an opened conversation chat session
 *
 */
internal class SubscriptionsResultIQ(
    val subscriptions: List<Subscription>
) : IQ(PubSubElementType.SUBSCRIPTIONS.elementName, Subscription.MUCSUB_NAMESPACE) {

    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()
        subscriptions.forEach { subscription ->
            xml.halfOpenElement(PubSubElementType.SUBSCRIPTION.elementName)
            xml.attribute(Subscription.NICK_ATTRIBUTE, subscription.nick)
            xml.attribute(Subscription.JID_ATTRIBUTE, subscription.roomJid)
            xml.rightAngleBracket()

            // A subscription with no events still produces an opening and a closing subscription
            // element.
            subscription.events.forEach {
                xml.halfOpenElement("event")
                xml.attribute(Event.NODE_ATTRIBUTE, it.node)
                xml.closeEmptyElement()
            }

            xml.closeElement(PubSubElementType.SUBSCRIPTION.elementName)
        }

        return xml
    }
}
