/*
 * Parses an incoming archived element in the temporary archive namespace back into an
 * ArchivedExtension, reversing its serialiser. The add call must run before stanzas arrive for
 * Smack to pick this provider, and remove drops it for the same element and namespace pair.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class ArchivedExtensionProvider : ExtensionElementProvider<ArchivedExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(ArchivedExtension.ELEMENT, ArchivedExtension.NAMESPACE, ArchivedExtensionProvider())
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ArchivedExtension.ELEMENT, ArchivedExtension.NAMESPACE)
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ArchivedExtension {
        // Both values come from attributes of the start tag only, and the element has no child
        // content to read.
        val by = parser.getAttributeValue(ArchivedExtension.BY_ATTRIBUTE) ?: ""
        // A missing attribute becomes an empty string, which the serialiser omits again, so an
        // absent attribute stays absent on a round trip.
        val id = parser.getAttributeValue(ArchivedExtension.ID_ATTRIBUTE) ?: ""

        return ArchivedExtension(by, id)
    }
}
