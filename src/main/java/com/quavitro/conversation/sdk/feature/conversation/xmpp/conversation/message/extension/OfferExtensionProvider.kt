/*
 * Parses an offer element into an OfferExtension. Callers can register or remove that parser in
 * Smack's global ProviderManager under the offer element name and namespace.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class OfferExtensionProvider : ExtensionElementProvider<OfferExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): OfferExtension {
        var image = ""
        var name = ""
        var description = ""
        var url = ""

        // Loops until the end tag at the starting depth, which is the offer element's own close.
        // nextText consumes each child's text and end tag, so deeper end tags never stop the loop.
        do {
            val eventType = parser.next()

            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                // A missing child stays empty, a repeated child keeps its last value, and other
                // elements are skipped.
                when (parser.name) {
                    OfferExtension.NAME_ELEMENT -> name = parser.nextText()
                    OfferExtension.IMAGE_ELEMENT -> image = parser.nextText()
                    OfferExtension.URL_ELEMENT -> url = parser.nextText()
                    OfferExtension.DESCRIPTION_ELEMENT -> description = parser.nextText()
                }
            }
        } while (eventType != XmlPullParser.Event.END_ELEMENT || parser.depth != initialDepth)

        // The arguments are positional in constructor order: image, name, description, url. This
        // differs from the order of the cases above, so keep it in step with the constructor.
        return OfferExtension(image, name, description, url)
    }

    companion object {

        @Suppress("unused")
        fun add() {
            ProviderManager.addExtensionProvider(
                OfferExtension.ELEMENT,
                OfferExtension.NAMESPACE,
                OfferExtensionProvider()
            )
        }

        @Suppress("unused")
        fun remove() {
            ProviderManager.removeExtensionProvider(
                OfferExtension.ELEMENT,
                OfferExtension.NAMESPACE
            )
        }
    }
}
