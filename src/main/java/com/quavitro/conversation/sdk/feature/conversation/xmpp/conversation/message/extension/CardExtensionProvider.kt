/*
 * Rebuilds a CardExtension from a parsed card element and registers itself in Smack's global
 * ProviderManager under the card element name and namespace. add must run before stanzas arrive
 * for cards to be parsed, and remove undoes it. Nested image, video and actions appear as typed
 * objects only if their own providers are registered too; otherwise they are not found here.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

internal class CardExtensionProvider : EmbeddedExtensionProvider<CardExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                CardExtension.ELEMENT,
                CardExtension.NAMESPACE,
                CardExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(
                CardExtension.ELEMENT,
                CardExtension.NAMESPACE
            )
        }
    }

    /**
     * Title, text and style come from the first generic child with the matching name. When a child
     * is absent, or content is null, the value becomes an empty string rather than null. Of
     * duplicate children only the first is used.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): CardExtension =
        CardExtension(
            (content?.firstOrNull { it is StandardExtensionElement && it.elementName == CardExtension.TITLE_ELEMENT } as StandardExtensionElement?)?.text
                ?: "",
            (content?.firstOrNull { it is StandardExtensionElement && it.elementName == CardExtension.TEXT_ELEMENT } as StandardExtensionElement?)?.text
                ?: "",
            (content?.firstOrNull { it is StandardExtensionElement && it.elementName == CardExtension.STYLE_ELEMENT } as StandardExtensionElement?)?.text
                ?: "",
            content?.filterIsInstance<CardImageExtension>()?.firstOrNull(),
            content?.filterIsInstance<CardVideoExtension>()?.firstOrNull(),
            content?.filterIsInstance<ActionsExtension>()?.firstOrNull()
        )
}
