/*
 * Wraps an optional LinkExtension inside an event element in the link-sent namespace. It exposes
 * the link as the only embedded child and converts it to a link-sent message kind when present.
 * Without a link, serialization emits a self-closing event element and toMessageKind returns null.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class LinkSentEventExtension(
    val linkExtension: LinkExtension?
) : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return NAMESPACE
    }

    /**
     * Builds a new list on each call: one element when a link is present, empty otherwise.
     */
    override fun getExtensions(): MutableList<ExtensionElement> {
        return listOfNotNull(linkExtension).toMutableList()
    }

    fun toMessageKind(): MessageKind.LinkSent? {
        return linkExtension?.toMessageKind()
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {

        val content = XmlStringBuilder(this, xmlEnvironment)
        // Stays null unless the link branch ran; a non-null value shows the element was already
        // closed around its child.
        var closeElement: CharSequence? = null

        (linkExtension)?.let { linkExt ->

            content.rightAngleBracket()
            // Appending the extension writes its own XML, so the link element and its namespace
            // nest inside this one.
            content.append(linkExt)
            closeElement = content.closeElement(this@LinkSentEventExtension)
        }

        if (closeElement == null) {
            content.closeEmptyElement()
        }

        return content
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#link_sent"
    }

}
