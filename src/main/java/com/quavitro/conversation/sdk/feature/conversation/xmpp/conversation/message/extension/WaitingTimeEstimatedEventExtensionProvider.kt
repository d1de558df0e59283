/*
 * Parses a waiting-time-estimated event: two attributes on the opening tag choose the reply type
 * and the estimation type, then the loop reads the body child until the element closes. The
 * attributes are read before the parser advances, while it still sits on the start tag.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class WaitingTimeEstimatedEventExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        val replyTypeText: String = parser.getAttributeValue("until")
        // Matching ignores case; any value other than FIRST_REPLY, such as "reply" or "next",
        // becomes REPLY.
        val replyType =
            if (replyTypeText.equals("FIRST_REPLY", true)) WaitingTimeReplyType.FIRST_REPLY else WaitingTimeReplyType.REPLY

        val waitingTimeTypeText: String = parser.getAttributeValue("estimation")
        // For example, estimation="delay" gives DELAY, while an unrecognized value gives
        // NOT_DETERMINED.
        val waitingTimeType =
            when {
                waitingTimeTypeText.equals("DATE", true) -> WaitingTimeEstimationType.DATE
                waitingTimeTypeText.equals("DELAY", true) -> WaitingTimeEstimationType.DELAY
                else -> WaitingTimeEstimationType.NOT_DETERMINED
            }

        // Stays empty when no body child is present.
        var body = ""

        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "body" -> body = parser.nextText()
                }
            }
            if (eventType == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }

        return WaitingTimeEstimatedEventExtension(replyType, waitingTimeType, body)
    }
}
