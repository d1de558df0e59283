/*
 * Models an offer card with an image URL, name, description and target URL as a custom message
 * extension. It writes the card to XML and maps it to the UI's card message kind. All four fields
 * default to empty strings, and the provider relies on that when children are missing.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class OfferExtension(
    val image: String = "",
    val name: String = "",
    val description: String = "",
    val url: String = ""
) : ProtocolExtension {

    override fun getElementName(): String {
        return ELEMENT
    }

    override fun getNamespace(): String {
        return NAMESPACE
    }

    /**
     * The name fills both the card title and the image description. For example, name "Sale" with
     * image "a.png" gives a card titled Sale whose image a.png is described as Sale. The url
     * becomes the card's single link action, so the action list has one entry even when url is
     * empty.
     */
    fun toMessageKind(): MessageKind.Card {
        return MessageKind.Card(
            image = MessageAttachment.CardImage(
                url = image,
                description = name
            ),
            title = name,
            text = description,
            actions = listOf(
                MessageAttachment.LinkAction(
                    url = url
                )
            )
        )
    }

    /**
     * Writes the children as image, name, description, url. The provider matches children by name,
     * so parsing does not depend on this order.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, xmlEnvironment).apply {
            rightAngleBracket()

            openElement(IMAGE_ELEMENT)
            text(image)
            closeElement(IMAGE_ELEMENT)

            openElement(NAME_ELEMENT)
            text(name)
            closeElement(NAME_ELEMENT)

            openElement(DESCRIPTION_ELEMENT)
            text(description)
            closeElement(DESCRIPTION_ELEMENT)

            openElement(URL_ELEMENT)
            text(url)
            closeElement(URL_ELEMENT)

            closeElement(this@OfferExtension)
        }
    }

    companion object {
        const val ELEMENT = "offer"
        const val NAMESPACE = "http://quavitro.com/protocol/offer"
        const val NAME_ELEMENT = "name"
        const val IMAGE_ELEMENT = "image"
        const val URL_ELEMENT = "url"
        const val DESCRIPTION_ELEMENT = "description"
    }

}
