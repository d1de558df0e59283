/*
 * Wraps an optional suggested-replies extension as an event extension, exposing it both as a
 * message kind and as a nested element when serialized. With no replies attached, the event is
 * written as an empty self-closing element and reports no embedded extensions.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class SuggestedRepliesSentEventExtension(private val repliesExtension: SuggestedRepliesExtension?) : EventExtension(), EmbeddedPacketExtension {

    /**
     * Null when no replies extension was supplied.
     */
    fun toMessageKind(): MessageKind? = repliesExtension?.toMessageKind()

    override fun getExtensions(): List<SuggestedRepliesExtension> {
        return ArrayList<SuggestedRepliesExtension>().apply {
            repliesExtension?.let {
                add(it)
            }
        }
    }

    override fun getNamespace() = "http://quavitro.com/protocol/events#suggested_replies"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The nested replies element is written between the event's opening and closing tags.
        repliesExtension?.let {
            xml.rightAngleBracket()
                .append(it)
            if (xml.closeElement(this) == null) {
                xml.closeEmptyElement()
            }
        } ?: xml.closeEmptyElement()

        return xml
    }
}
