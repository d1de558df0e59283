/*
 * Records that the user picked a suggested reply, carrying its id and text as an event extension
 * that converts to a suggested-reply-sent message kind and serializes with id and text children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SuggestedReply
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import java.util.UUID

internal class SuggestedReplySentEventExtension internal constructor(
    private val replyId: UUID,
    val replyText: String
) : EventExtension() {

    /**
     * The id is private, so outside the class it is reached only through this conversion.
     */
    fun toMessageKind() = MessageKind.SuggestedReplySent(
        MessageAttachment.SuggestedReplySent(SuggestedReply(replyId, replyText))
    )

    override fun getNamespace() = "http://quavitro.com/protocol/events#suggested_reply_sent"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The layout mirrors what SuggestedReplySentEventExtensionProvider parses.
        xml.rightAngleBracket()
            .openElement("id")
            .text(replyId.toString())
            .closeElement("id")
            .openElement("text")
            .text(replyText)
            .closeElement("text")
            .closeElement(this)

        return xml
    }
}
