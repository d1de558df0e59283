/*
 * Rebuilds an actions element from its parsed children. EmbeddedExtensionProvider parses each
 * child with whatever provider is registered for it and passes the results to
 * createReturnExtension. Children become ActionExtension only when ActionExtensionProvider is
 * registered too.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

class ActionsExtensionProvider : EmbeddedExtensionProvider<ActionsExtension>() {

    companion object {
        fun add() {
            ProviderManager.addExtensionProvider(
                ActionsExtension.ELEMENT,
                ActionsExtension.NAMESPACE,
                ActionsExtensionProvider()
            )
        }

        fun remove() {
            ProviderManager.removeExtensionProvider(ActionsExtension.ELEMENT, ActionsExtension.NAMESPACE)
        }
    }

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        extensions: MutableList<out ExtensionElement>?
    ): ActionsExtension {
        // Children of any other type are dropped. A null child list gives an ActionsExtension with
        // an empty list.
        val actionExtensions = extensions?.filterIsInstance<ActionExtension>()?.toMutableList() ?: mutableListOf()
        return ActionsExtension(actionExtensions)
    }
}
