/*
 * Builds a ProductOfferExtension by walking the children of a product-offer element. It reads the
 * plain text fields directly and hands the image and actions children to their registered
 * providers.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.PacketParserUtils
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Reads a product offer: its text fields, and its image and actions through their own providers.
 */
internal class ProductOfferExtensionProvider : ExtensionElementProvider<ProductOfferExtension>() {
    /**
     * Name and price default to "". The optional fields default to null, so an element that is
     * missing gives a null field.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ProductOfferExtension {
        var name = ""
        var price = ""
        var offerPrice: String? = null
        var available: Boolean? = null
        var description: String? = null
        var image: CardImageExtension? = null
        var actions: ActionsExtension? = null
        // Each START_ELEMENT is dispatched by local name alone, and a repeated child keeps its
        // last value.
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    ProductOfferExtension.NAME_ELEMENT -> name = parser.nextText()
                    ProductOfferExtension.PRICE_ELEMENT -> price = parser.nextText()
                    ProductOfferExtension.OFFER_PRICE_ELEMENT -> offerPrice = parser.nextText()
                    // toBoolean ignores case, so "True" gives true and any other text gives false.
                    // A present but unclear value is therefore false, not null.
                    ProductOfferExtension.AVAILABLE_ELEMENT -> available = parser.nextText().toBoolean()
                    ProductOfferExtension.DESCRIPTION_ELEMENT -> description = parser.nextText()
                    // For these two children, parseExtensionElement looks up the provider
                    // registered for the child's name and namespace. If that lookup returns some
                    // other element type, neither branch matches, and the image or actions stay
                    // null.
                    CardImageExtension.ELEMENT, ActionsExtension.ELEMENT -> when (
                        val element = PacketParserUtils.parseExtensionElement(parser.name, parser.namespace, parser, xmlEnvironment)
                    ) {
                        is CardImageExtension -> image = element
                        is ActionsExtension -> actions = element
                    }
                }
            }
            // Nested children end deeper than initialDepth, so only the product-offer element's
            // own closing tag ends the loop.
            if (event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) break
        }
        return ProductOfferExtension(name, price, offerPrice, available, description, image, actions)
    }
}
