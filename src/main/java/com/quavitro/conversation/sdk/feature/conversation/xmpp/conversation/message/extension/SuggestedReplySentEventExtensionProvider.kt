/*
 * Parses a suggested-reply-sent event element back into its event extension, collecting the id and
 * text children until the element closes and recovering from a bad id instead of failing.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import java.util.UUID

internal class SuggestedReplySentEventExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        var replyId = ""
        var replyText = ""

        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                // A repeated id or text child overwrites the earlier value; other children are
                // ignored.
                when (parser.name) {
                    "id" -> replyId = parser.nextText()
                    "text" -> replyText = parser.nextText()
                }
            }
            if (eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }
        // A missing id leaves the empty string, which UUID.fromString rejects, so the event gets a
        // random id but keeps its text.
        return try {
            val uuid = UUID.fromString(replyId)

            SuggestedReplySentEventExtension(uuid, replyText)
        } catch (e: Exception) {
            SuggestedReplySentEventExtension(
                UUID.randomUUID(), replyText
            )
        }
    }
}
