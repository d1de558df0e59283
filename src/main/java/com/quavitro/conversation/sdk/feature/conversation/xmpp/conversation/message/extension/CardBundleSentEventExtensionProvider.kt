/*
 * Turns an incoming card bundle sent event into a CardBundleSentEventExtension through Smack's
 * embedded provider, which parses each child with its own registered provider and passes the
 * results to createReturnExtension. The add and remove calls register and drop it under the shared
 * event name with this namespace.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class CardBundleSentEventExtensionProvider : EmbeddedExtensionProvider<CardBundleSentEventExtension>() {

    companion object {
        fun add() {
            // Registered under "event" and told apart from other events by namespace only.
            ProviderManager.addExtensionProvider(
                "event",
                CardBundleSentEventExtension.NAMESPACE,
                CardBundleSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider("event", CardBundleSentEventExtension.NAMESPACE)
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        extensions: MutableList<out ExtensionElement>?
    ): CardBundleSentEventExtension {
        // Keeps only the card elements among the embedded extensions
        val cardExtensions = extensions?.filterIsInstance<CardExtension>()?.toMutableList() ?: mutableListOf()
        // A null child list, or one with no cards, gives an empty bundle, whose toMessageKind then
        // returns null.
        return CardBundleSentEventExtension(cardExtensions)
    }
}
