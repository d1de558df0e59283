/*
 * Wraps an optional CardExtension as an event in the card-sent namespace, and
 * CardSentEventExtensionProvider parses it back.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardSentEventExtension(val cardExtension: CardExtension?) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#card_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    /**
     * Returns a list holding the card, or an empty list when there is none.
     */
    override fun getExtensions(): MutableList<out ExtensionElement> =
        cardExtension?.let {
            mutableListOf(it)
        } ?: mutableListOf()

    /**
     * With a card, writes an open tag, the card and a close tag; without one, writes a
     * self-closing element.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        cardExtension?.let {
            xml.rightAngleBracket().append(it).closeElement(this)
        } ?: xml.closeEmptyElement()

        return xml
    }

    /**
     * Returns null when the event carries no card.
     */
    fun toMessageKind(): MessageKind? = cardExtension?.toMessageKind()
}
