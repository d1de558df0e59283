/*
 * Parses message elements in the jabber:client namespace into MucSubMessageExtension through
 * Smack's embedded-extension parsing. It passes along the element's attributes and its
 * already-parsed children. The companion registers or unregisters this provider in
 * ProviderManager, and add must run before such stanzas are parsed.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

class MucSubMessageExtensionProvider : EmbeddedExtensionProvider<MucSubMessageExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: Map<String, String>?,
        extensions: List<ExtensionElement>?
    ): MucSubMessageExtension {
        // `extensions` will be null if there are no embedded packet extensions
        return MucSubMessageExtension(
            attributes = attributeMap,
            customExtensions = extensions ?: arrayListOf()
        )
    }

    companion object {
        /**
         * Registration is process-wide and replaces any provider already set for this element name
         * and namespace.
         */
        fun add() {
            ProviderManager.addExtensionProvider(
                "message",
                "jabber:client",
                MucSubMessageExtensionProvider()
            )
        }

        /**
         * Removes whatever provider is registered under this pair, not only one added here.
         */
        fun remove() {
            ProviderManager.removeExtensionProvider("message", "jabber:client")
        }
    }
}
