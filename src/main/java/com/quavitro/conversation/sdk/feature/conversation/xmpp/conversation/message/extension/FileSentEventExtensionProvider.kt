/*
 * Builds a file-sent event from the child elements that Smack has already parsed for it.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

/**
 * Builds the event from the elements it embeds.
 */
internal class FileSentEventExtensionProvider : EmbeddedExtensionProvider<FileSentEventExtension>() {
    /**
     * Only the first FileExtension child is kept. With no such child, or with null content, the
     * event carries null.
     */
    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): FileSentEventExtension = FileSentEventExtension(content?.filterIsInstance<FileExtension>()?.firstOrNull())
}
