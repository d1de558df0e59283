/*
 * Builds an OfferSentEventExtension from an event element in the offer-sent namespace, after
 * Smack's embedded provider has parsed the children. Registration uses the element name event,
 * which the link-sent provider also uses, so only the namespace selects between them.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class OfferSentEventExtensionProvider : EmbeddedExtensionProvider<OfferSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        extensions: List<ExtensionElement>?
    ): OfferSentEventExtension {

        // Keeps the first OfferExtension child, which requires OfferExtensionProvider to be
        // registered. With a null list, no children or no match, the offer is null.
        val offerExtension = extensions?.filterIsInstance<OfferExtension>()?.firstOrNull()

        return OfferSentEventExtension(
            offerExtension = offerExtension
        )
    }

    companion object {

        @Suppress("unused")
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                OfferSentEventExtension.NAMESPACE,
                OfferSentEventExtensionProvider()
            )
        }

        @Suppress("unused")
        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                OfferSentEventExtension.NAMESPACE
            )
        }
    }

}
