/*
 * Parses one suggested-reply element by scanning its children for id and text values, then builds
 * a reply whose identifier falls back to a fresh random UUID when the id is absent or malformed.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import java.util.UUID

internal class SuggestedReplyExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        var replyId = ""
        var replyText = ""

        while (true) {
            val eventType = parser.next()

            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "id" -> replyId = parser.nextText()
                    "text" -> replyText = parser.nextText()
                }
            }

            // Depth equal to initialDepth marks this element's own end tag, so child end tags do
            // not stop the loop.
            if (eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }

        return try {
            // For example, an id of "abc" makes fromString throw, so the reply keeps its text
            // under a random id.
            val uuid = UUID.fromString(replyId)
            SuggestedReplyExtension(uuid, replyText)
        } catch (e: Exception) {
            SuggestedReplyExtension(UUID.randomUUID(), replyText)
        }
    }
}
