/*
 * Carries the agent's suggested replies as a suggested-replies element that wraps one
 * SuggestedReplyExtension per reply. Those children are exposed as its embedded extensions, and
 * toMessageKind maps them to SuggestedReply values of id and text.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SuggestedReply
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * The replies the agent suggests.
 */
internal class SuggestedRepliesExtension(val replies: List<SuggestedReplyExtension>) : ProtocolExtension, EmbeddedPacketExtension {
    override fun getElementName() = "suggested-replies"

    override fun getNamespace() = "http://quavitro.com/protocol/suggested_replies"

    override fun getExtensions(): List<ExtensionElement> = replies

    fun toMessageKind(): MessageKind = MessageKind.SuggestedReplies(replies.map { SuggestedReply(it.replyId, it.replyText) })

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        xml.rightAngleBracket()
        // Each reply writes its own XML, in list order. With no replies, the element has an
        // opening and a closing tag and nothing between them.
        replies.forEach { xml.append(it) }
        xml.closeElement(this)
        return xml
    }
}
