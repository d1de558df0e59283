/*
 * Parses the automatic-message event element into an AutomaticMessageEventExtension. It reads the
 * jid attribute of the nested participant element and the text of the body element. Registration
 * uses the literal element name "event" together with this extension's namespace, so add must be
 * called before such events are parsed. remove drops that same name and namespace pair.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class AutomaticMessageEventExtensionProvider : ExtensionElementProvider<AutomaticMessageEventExtension>() {

    companion object {
        /**
         * ProviderManager keys providers by element name and namespace together. Other "event"
         * elements registered under different namespaces therefore stay separate.
         */
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                AutomaticMessageEventExtension.NAMESPACE,
                AutomaticMessageEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider("event", AutomaticMessageEventExtension.NAMESPACE)
        }
    }

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): AutomaticMessageEventExtension {
        var participantJid = ""
        var body = ""
        do {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    // The participant element is empty, so its attribute is read without moving
                    // the parser. A missing jid becomes "". Children are matched by local name
                    // only, whatever their namespace. If a child repeats, the last one wins. The
                    // loop ends at the closing event tag, where the depth equals initialDepth.
                    AutomaticMessageEventExtension.PARTICIPANT_ELEMENT -> participantJid =
                        parser.getAttributeValue(AutomaticMessageEventExtension.JID_ATTRIBUTE) ?: ""
                    "body" -> body = parser.nextText()
                }
            }
        } while (eventType != XmlPullParser.Event.END_ELEMENT || parser.depth != initialDepth)
        return AutomaticMessageEventExtension(participantJid, body)
    }
}
