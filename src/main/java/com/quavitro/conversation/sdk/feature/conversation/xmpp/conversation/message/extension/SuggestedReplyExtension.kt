/*
 * Represents one suggested reply with an identifier and display text, serialized as an element
 * holding id and text children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import java.util.UUID

internal class SuggestedReplyExtension internal constructor(val replyId: UUID, val replyText: String) : ProtocolExtension {

    override fun getElementName() = "suggested-reply"

    override fun getNamespace() = "http://quavitro.com/protocol/suggested_reply"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // These id and text child names must match what SuggestedReplyExtensionProvider reads
        // back, or parsed replies lose their values.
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
