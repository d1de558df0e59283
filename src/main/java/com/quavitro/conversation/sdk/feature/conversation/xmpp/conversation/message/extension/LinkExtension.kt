/*
 * Models a link, a display name plus a URL, carried as a custom XMPP message extension. It writes
 * the link to XML for sending and maps it to the UI's link-sent message kind. Both fields default
 * to empty strings, so a link parsed with no children still yields a usable instance.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class LinkExtension(
    val name: String = "",
    val url: String = ""
) : ProtocolExtension {

    override fun getElementName(): String {
        return ELEMENT
    }

    override fun getNamespace(): String {
        return NAMESPACE
    }

    fun toMessageKind(): MessageKind.LinkSent {
        return MessageKind.LinkSent(text = name, link = url)
    }

    /**
     * Writes the element with its namespace, then a name child and a url child in that order. The
     * text calls escape the values, and an empty value gives an empty child element.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, xmlEnvironment).apply {
            rightAngleBracket()

            openElement(NAME_ELEMENT)
            text(name)
            closeElement(NAME_ELEMENT)

            openElement(URL_ELEMENT)
            text(url)
            closeElement(URL_ELEMENT)

            closeElement(this@LinkExtension)
        }
    }

    companion object {
        const val ELEMENT = "link"
        const val NAMESPACE = "http://quavitro.com/protocol/link"
        const val NAME_ELEMENT = "name"
        const val URL_ELEMENT = "url"
    }

}
