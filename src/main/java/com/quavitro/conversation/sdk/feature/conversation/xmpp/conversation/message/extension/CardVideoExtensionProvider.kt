/*
 * Registers with Smack's ProviderManager, and removes again, a parser for the card video element
 * that reads its url and description children into a CardVideoExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class CardVideoExtensionProvider : ExtensionElementProvider<CardVideoExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                CardVideoExtension.ELEMENT,
                CardVideoExtension.NAMESPACE,
                CardVideoExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                CardVideoExtension.ELEMENT,
                CardVideoExtension.NAMESPACE
            )
        }
    }

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): CardVideoExtension {
        // A child that is absent leaves its field empty; a repeated child keeps the text of the
        // last one.
        var url = ""
        var description = ""

        // Stops only at an end tag at initialDepth, the element's own closing tag; ends of its
        // deeper children do not stop the walk.
        do {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                val name = parser.name
                if (name == CardVideoExtension.URL_ELEMENT) {
                    url = parser.nextText()
                } else if (name == CardVideoExtension.DESCRIPTION_ELEMENT) {
                    description = parser.nextText()
                }
            }
        } while (eventType != XmlPullParser.Event.END_ELEMENT || parser.depth != initialDepth)

        return CardVideoExtension(url, description)
    }
}
