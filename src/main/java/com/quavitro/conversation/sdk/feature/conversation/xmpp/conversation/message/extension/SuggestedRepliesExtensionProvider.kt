/*
 * Builds a suggested-replies extension from the child elements Smack has already parsed inside the
 * enclosing element, keeping only the individual suggested-reply entries in their received order.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class SuggestedRepliesExtensionProvider : EmbeddedExtensionProvider<ExtensionElement>() {

    override fun createReturnExtension(
        elementName: String?,
        namespace: String?,
        attributes: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): ExtensionElement {
        // Null content gives an empty list, so an extension is still returned.
        val suggestedRepliesExtensions = content?.filterIsInstance<SuggestedReplyExtension>()?.toMutableList() ?: mutableListOf()

        return SuggestedRepliesExtension(suggestedRepliesExtensions)
    }
}
