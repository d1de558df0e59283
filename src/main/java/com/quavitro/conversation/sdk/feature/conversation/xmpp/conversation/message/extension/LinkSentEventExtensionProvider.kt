/*
 * Rebuilds a LinkSentEventExtension from an event element in the link-sent namespace. Smack's
 * embedded provider parses the children first and hands them to createReturnExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class LinkSentEventExtensionProvider : EmbeddedExtensionProvider<LinkSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        extensions: List<ExtensionElement>?
    ): LinkSentEventExtension {

        // Takes the first child that is a LinkExtension, which needs LinkExtensionProvider to be
        // registered. A child parsed as any other type is filtered out. A null list, no children
        // or no match gives an event with a null link.
        val linkExtension = extensions?.filterIsInstance<LinkExtension>()?.firstOrNull()

        return LinkSentEventExtension(
            linkExtension = linkExtension
        )
    }

    companion object {

        @Suppress("unused")
        fun add() {
            // Registered under the generic element name event, so only the namespace separates
            // this provider from the offer-sent one.
            ProviderManager.addExtensionProvider(
                "event",
                LinkSentEventExtension.NAMESPACE,
                LinkSentEventExtensionProvider()
            )
        }

        @Suppress("unused")
        fun remove() {
            ProviderManager.removeExtensionProvider(
                "event",
                LinkSentEventExtension.NAMESPACE
            )
        }
    }
}
