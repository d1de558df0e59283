/*
 * Rebuilds a quick-replies event by pulling parser events and collecting the text of its message
 * and choice children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class QuickRepliesSentEventExtensionProvider : ExtensionElementProvider<QuickRepliesSentEventExtension>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): QuickRepliesSentEventExtension {
        var message = ""
        val choices = mutableListOf<String>()
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    // A second message element replaces the first, and with none the message stays
                    // empty. Children with other names are skipped.
                    QuickRepliesSentEventExtension.MESSAGE_ELEMENT -> message = parser.nextText()
                    QuickRepliesSentEventExtension.CHOICE_ELEMENT -> choices.add(parser.nextText())
                }
            }
            // Only the end tag back at initialDepth ends the loop, because deeper end tags belong
            // to the children.
            if (event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) break
        }
        return QuickRepliesSentEventExtension(message, choices)
    }
}
