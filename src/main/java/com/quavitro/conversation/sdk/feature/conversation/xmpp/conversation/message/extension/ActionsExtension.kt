package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * A message can be linked to multiple call to action links, which is managed on the smack lib side
 * by grouping them inside a list under one element named actions. It is tied to the ActionExtension
 */
class ActionsExtension(val actionExtensions: List<ActionExtension>) : ProtocolExtension,
    EmbeddedPacketExtension {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/actions"
        const val ELEMENT = "actions"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getElementName(): String = ELEMENT

    /**
     * Exposes the wrapped action links as child extensions, which is what the embedded provider
     * contract reads.
     */
    override fun getExtensions(): List<ExtensionElement> = actionExtensions

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // An empty list is written as a self-closing element, for example <actions xmlns='...'/>,
        // rather than an empty open and close pair.
        if (actionExtensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            // Each child serialises itself with its own namespace, in list order.
            for (actionExtension in actionExtensions) {
                xml.append(actionExtension)
            }
            xml.closeElement(this)
        }

        return xml
    }
}
