/*
 * Parses a waiting-time-exceeded event by reading the reply type from the until attribute on the
 * start tag and the text of a body child, stopping at the element's closing tag.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class WaitingTimeExceededEventExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        val replyTypeText: String = parser.getAttributeValue("until")
        // Matching ignores case: "first_reply" gives FIRST_REPLY, and every other value falls back
        // to REPLY.
        val replyType =
            if (replyTypeText.equals("FIRST_REPLY", true)) WaitingTimeReplyType.FIRST_REPLY else WaitingTimeReplyType.REPLY
        var body = ""

        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "body" -> body = parser.nextText()
                }
            }
            // Depth equal to initialDepth marks this element's own end tag, so deeper end tags
            // such as the body's do not stop the loop.
            if (eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }
        return WaitingTimeExceededEventExtension(replyType, body)
    }
}
