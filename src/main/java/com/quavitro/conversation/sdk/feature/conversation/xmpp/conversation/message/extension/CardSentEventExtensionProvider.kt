/*
 * Parses card-sent events. add registers this provider in Smack's ProviderManager under the
 * element name "event" and the card-sent namespace, and remove unregisters it.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class CardSentEventExtensionProvider : EmbeddedExtensionProvider<CardSentEventExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                "event",
                CardSentEventExtension.NAMESPACE,
                CardSentEventExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                CardSentEventExtension.NAMESPACE
            )
        }
    }

    /**
     * Takes the first CardExtension among the parsed children. The card is present as that type
     * only if CardExtensionProvider is registered; otherwise, or when content is null, the event
     * has no card.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): CardSentEventExtension =
        CardSentEventExtension(
            content?.filterIsInstance<CardExtension>()?.firstOrNull()
        )
}
