package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

/**Ask the server for all the subscriptions the visitor is enrolled in.
 * Subscriptions are open chats of conversations between the visitor and an agent
 *
 */
internal class SubscriptionsRequestIQ @Throws(XmppStringprepException::class) constructor() :
    IQ(PubSubElementType.SUBSCRIPTIONS.elementName, Subscription.MUCSUB_NAMESPACE) {

    /**
     * bareFrom throws XmppStringprepException on an invalid JID, which is why the constructor
     * declares it.
     */
    init {
        to = JidCreate.bareFrom("conference.xmpp1.example")
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Only closes the opening tag, so the query is an empty subscriptions element with no
        // children.
        xml.rightAngleBracket()
        return xml
    }
}
