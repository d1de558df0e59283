/*
 * Builds a product-offer bundle event from the product-offer children that Smack has already
 * parsed.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

/**
 * Builds the bundle from the product offers it embeds.
 */
internal class ProductOfferBundleSentEventExtensionProvider : EmbeddedExtensionProvider<ProductOfferBundleSentEventExtension>() {
    /**
     * Children that are not ProductOfferExtension are dropped, and null content gives an empty
     * list. Offers are parsed only when ProductOfferExtensionProvider is registered for them.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): ProductOfferBundleSentEventExtension =
        ProductOfferBundleSentEventExtension(content?.filterIsInstance<ProductOfferExtension>() ?: emptyList())
}
