/*
 * Carries the list of card elements from a card-bundle-sent event. getExtensions exposes that same
 * list as this element's children. toMessageKind turns the cards into one CardBundle kind. toXML
 * writes each card inside the event element, or writes a self-closing element when there are no
 * cards.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * The Card Bundle Sent Event holds the full list of card elements of the event.
 */
internal class CardBundleSentEventExtension(val cardExtensions: List<CardExtension>) : EventExtension(),
    EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#card_bundle_sent"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getExtensions(): List<ExtensionElement> = cardExtensions

    /**
     * An empty list returns null rather than an empty bundle. Two cards give a CardBundle holding
     * two converted kinds, in list order.
     */
    fun toMessageKind(): MessageKind? {
        return if (cardExtensions.isEmpty()) {
            null
        } else {
            MessageKind.CardBundle(cardExtensions.map { it.toMessageKind() })
        }
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        if (cardExtensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            // Each card's own toXML output is appended between the opening and closing tags.
            xml.rightAngleBracket()
            for (cardExtension in cardExtensions) {
                xml.append(cardExtension)
            }
            xml.closeElement(this)
        }

        return xml
    }
}
