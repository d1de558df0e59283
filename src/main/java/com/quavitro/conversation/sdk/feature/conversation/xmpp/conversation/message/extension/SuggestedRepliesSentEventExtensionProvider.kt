/*
 * Turns a parsed suggested-replies event element into its event extension, taking the nested
 * replies extension that Smack parsed from the children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class SuggestedRepliesSentEventExtensionProvider : EmbeddedExtensionProvider<ExtensionElement>() {

    override fun createReturnExtension(
        elementName: String?,
        namespace: String?,
        attributes: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): ExtensionElement {
        // Only the first replies element counts; extra ones are ignored, and none at all gives an
        // event with a null extension.
        val suggestedRepliesExtension = content?.filterIsInstance<SuggestedRepliesExtension>()?.firstOrNull()

        return SuggestedRepliesSentEventExtension(
            suggestedRepliesExtension
        )
    }
}
