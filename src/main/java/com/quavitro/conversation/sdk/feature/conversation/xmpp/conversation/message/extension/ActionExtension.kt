package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Defines a call to action link included in a message. It is split into a title, used as label,
 * and an URL. Takes title and URL as optionals (default are empty strings).
 */
class ActionExtension(val title: String = "", val url: String = "") : ProtocolExtension {

    /**
     * The element is identified by its name together with this namespace, and the provider is
     * registered under the same pair.
     */
    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/action#link"
        const val ELEMENT = "action"
        const val TITLE_ELEMENT = "title"
        const val URL_ELEMENT = "url"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getElementName(): String = ELEMENT

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        // Title is written before URL. Empty values still produce an empty child element, and the
        // text is escaped by the builder.
        xml.openElement(TITLE_ELEMENT)
        xml.text(title)
        xml.closeElement(TITLE_ELEMENT)

        xml.openElement(URL_ELEMENT)
        xml.text(url)
        xml.closeElement(URL_ELEMENT)

        xml.closeElement(this)

        return xml
    }
}
