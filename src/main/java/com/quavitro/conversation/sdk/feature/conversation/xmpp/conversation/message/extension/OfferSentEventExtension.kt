/*
 * Carries an optional OfferExtension inside an event element in the offer-sent namespace. It
 * exposes the offer as the embedded child and converts it to a card message kind. When the offer
 * is present it nests inside the element; when absent, the element is self-closing.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class OfferSentEventExtension(
    val offerExtension: OfferExtension?
) : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return NAMESPACE
    }

    /**
     * Returns a new list holding the offer, or an empty list.
     */
    override fun getExtensions(): MutableList<ExtensionElement> {
        return listOfNotNull(offerExtension).toMutableList()
    }

    fun toMessageKind(): MessageKind.Card? {
        return offerExtension?.toMessageKind()
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val content = XmlStringBuilder(this, xmlEnvironment)
        // Becomes non-null only after the offer branch closed the element; the empty case below is
        // detected this way.
        var closeElement: CharSequence? = null

        (offerExtension)?.let { offerExt ->
            content.rightAngleBracket()

            // The offer writes its own element, with its own namespace, inside this one.
            content.append(offerExt)
            closeElement = content.closeElement(this@OfferSentEventExtension)
        }

        if (closeElement == null) content.closeEmptyElement()

        return content
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#offer_sent"
    }

}
