/*
 * Turns an incoming action element back into an ActionExtension. The companion's add and remove
 * register and unregister this provider with Smack's ProviderManager under the action element name
 * and namespace, so add must run before such stanzas arrive for this parser to be used. parse
 * reads the title and url children until it reaches the action element's own closing tag.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class ActionExtensionProvider : ExtensionElementProvider<ActionExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                ActionExtension.ELEMENT,
                ActionExtension.NAMESPACE,
                ActionExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ActionExtension.ELEMENT, ActionExtension.NAMESPACE)
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ActionExtension {
        var title = ""
        var url = ""
        // Each child's text is read with nextText. Unknown children are passed over, and a missing
        // child keeps its empty default. The loop ends only at the END_ELEMENT whose depth equals
        // initialDepth, which is the closing action tag, so nested end tags don't stop it early.
        // If title appears twice, the later value wins.
        do {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    ActionExtension.TITLE_ELEMENT -> title = parser.nextText()
                    ActionExtension.URL_ELEMENT -> url = parser.nextText()
                }
            }
        } while (eventType != XmlPullParser.Event.END_ELEMENT || parser.depth != initialDepth)
        return ActionExtension(title, url)
    }
}
