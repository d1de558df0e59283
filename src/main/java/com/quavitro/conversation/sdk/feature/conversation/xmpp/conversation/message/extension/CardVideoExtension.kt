/*
 * Serializes a card video as a video element in its own namespace, with url and description
 * children, in the same way as CardImageExtension. Both children are always written, even when
 * empty. CardExtension appends it after the image and before the actions.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class CardVideoExtension(
    val url: String = "",
    val description: String = ""
) : ProtocolExtension {

    companion object {
        const val ELEMENT = "video"
        const val NAMESPACE = "http://quavitro.com/protocol/card_video"

        const val URL_ELEMENT = "url"
        const val DESCRIPTION_ELEMENT = "description"
    }

    override fun getElementName(): String = ELEMENT
    override fun getNamespace(): String = NAMESPACE

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace).rightAngleBracket()

        xml.openElement(URL_ELEMENT).text(url).closeElement(URL_ELEMENT)
        xml.openElement(DESCRIPTION_ELEMENT).text(description).closeElement(DESCRIPTION_ELEMENT)

        return xml.closeElement(this)
    }
}
