/*
 * Parses an incoming link element back into a LinkExtension. It also registers that parser with,
 * or removes it from, Smack's global ProviderManager under the link element name and namespace.
 * add must run before stanzas arrive, or link elements will not be read as LinkExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class LinkExtensionProvider : ExtensionElementProvider<LinkExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): LinkExtension {
        var name = ""
        var url = ""

        // Reads one event at a time until the end tag at the starting depth, which is the link
        // element's own close. Child end tags sit deeper, so they keep the loop running.
        do {
            val eventType = parser.next()

            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                // A missing child leaves its field empty, a repeated child keeps its last value,
                // and unknown children are stepped over.
                when (parser.name) {
                    LinkExtension.NAME_ELEMENT -> name = parser.nextText()
                    LinkExtension.URL_ELEMENT -> url = parser.nextText()
                }
            }
        } while (eventType != XmlPullParser.Event.END_ELEMENT || parser.depth != initialDepth)

        return LinkExtension(name, url)
    }

    companion object {

        @Suppress("unused")
        fun add() {
            ProviderManager.addExtensionProvider(
                LinkExtension.ELEMENT,
                LinkExtension.NAMESPACE,
                LinkExtensionProvider()
            )
        }

        @Suppress("unused")
        fun remove() {
            ProviderManager.removeExtensionProvider(
                LinkExtension.ELEMENT,
                LinkExtension.NAMESPACE
            )
        }
    }
}
