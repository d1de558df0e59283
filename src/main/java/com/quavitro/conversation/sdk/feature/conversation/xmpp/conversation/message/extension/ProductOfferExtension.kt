/*
 * Holds one product offer and turns it either into a MessageKind.ProductOffer for the UI or into
 * XML. In the XML, the image and actions are nested elements, and name, price and the optional
 * fields are text children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * A product offer sent by the agent: name, prices, availability, description, image and actions.
 */
internal class ProductOfferExtension(
    val name: String,
    val price: String,
    val offerPrice: String?,
    val available: Boolean?,
    val description: String?,
    val cardImageExtension: CardImageExtension?,
    val actionsExtension: ActionsExtension?
) : ProtocolExtension {
    override fun getNamespace(): String = NAMESPACE

    override fun getElementName(): String = ELEMENT

    /**
     * This maps the XML fields onto the UI model. The image keeps its url and description, and
     * each action becomes a LinkAction.
     */
    fun toMessageKind(): MessageKind.ProductOffer = MessageKind.ProductOffer(
        image = cardImageExtension?.let { MessageAttachment.CardImage(it.url, it.description) },
        name = name,
        price = price,
        offerPrice = offerPrice,
        availability = available?.let {
            // The three-state flag maps as follows: true gives AVAILABLE, false gives UNAVAILABLE,
            // and null (no available element) gives no availability at all.
            MessageAttachment.ProductOffer.Availability(
                if (it) MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE
                else MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
            )
        },
        description = description,
        actions = actionsExtension?.actionExtensions?.map { MessageAttachment.LinkAction(it.url, it.title) } ?: emptyList()
    )

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // The start tag is always closed with ">" and never written self-closing, because name and
        // price are always written as children.
        xml.rightAngleBracket()
        // The image comes before the text children, and the actions come last. The provider
        // matches children by name, so it does not depend on this order.
        cardImageExtension?.let { xml.append(it) }
        xml.openElement(NAME_ELEMENT).text(name).closeElement(NAME_ELEMENT)
        xml.openElement(PRICE_ELEMENT).text(price).closeElement(PRICE_ELEMENT)
        // Optional fields that are null are left out entirely. For example, offerPrice = null
        // writes no offer-price element, and parsing that output gives null again.
        offerPrice?.let { xml.openElement(OFFER_PRICE_ELEMENT).text(it).closeElement(OFFER_PRICE_ELEMENT) }
        // The flag is written as "true" or "false", which the provider reads back with toBoolean.
        available?.let { xml.openElement(AVAILABLE_ELEMENT).text(it.toString()).closeElement(AVAILABLE_ELEMENT) }
        description?.let { xml.openElement(DESCRIPTION_ELEMENT).text(it).closeElement(DESCRIPTION_ELEMENT) }
        actionsExtension?.let { xml.append(it) }
        xml.closeElement(this)
        return xml
    }

    companion object {
        const val ELEMENT = "product-offer"
        const val NAMESPACE = "http://quavitro.com/protocol/product_offer"
        const val NAME_ELEMENT = "name"
        const val PRICE_ELEMENT = "price"
        const val OFFER_PRICE_ELEMENT = "offer-price"
        const val AVAILABLE_ELEMENT = "available"
        const val DESCRIPTION_ELEMENT = "description"
    }
}
