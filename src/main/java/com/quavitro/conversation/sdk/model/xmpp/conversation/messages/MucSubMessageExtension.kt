/*
 * Models a nested message element in the jabber:client namespace as a Smack extension. It reads
 * id, to, from and type from the parsed attributes and keeps the child extension elements that
 * were parsed inside it. Missing attributes become empty strings, and a missing type becomes
 * normal. toXML writes these values back, and the reified helpers filter the children by class.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.messages

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension
import org.jxmpp.jid.impl.JidCreate

class MucSubMessageExtension(
    attributes: Map<String, String>?,
    private val customExtensions: List<ExtensionElement>,
) : ExtensionElement, EmbeddedPacketExtension {

    companion object {
        const val ID_ATTRIBUTE = "id"
        const val TO_ATTRIBUTE = "to"
        const val FROM_ATTRIBUTE = "from"
        const val TYPE_ATTRIBUTE = "type"
    }

    val id = attributes?.get(ID_ATTRIBUTE).orEmpty()
    val to = attributes?.get(TO_ATTRIBUTE).orEmpty()
    val from = attributes?.get(FROM_ATTRIBUTE).orEmpty()
    val type: Message.Type = attributes?.get(TYPE_ATTRIBUTE)?.let { Message.Type.fromString(it) } ?: Message.Type.normal

    /**
     * Resource part of the from JID, so a full JID ending in /nick yields nick and a bare JID
     * yields an empty string.
     */
    val fromResource: String = JidCreate.from(from).resourceOrEmpty.toString()

    /**
     * Returns the embedded extension elements that are instances of [T].
     */
    inline fun <reified T : ExtensionElement> getExtensionsOfType(): List<T> =
        extensions.filterIsInstance<T>()

    /**
     * Returns true if any embedded extension element is an instance of [T].
     */
    inline fun <reified T : ExtensionElement> hasExtensionOfType(): Boolean =
        extensions.filterIsInstance<T>().isNotEmpty()

    override fun getExtensions(): List<ExtensionElement> = customExtensions

    override fun getElementName(): String {
        return "message"
    }

    override fun getNamespace(): String {
        return "jabber:client"
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(
            this,
            enclosingNamespace
        )
        xml.optAttribute(ID_ATTRIBUTE, id)
        xml.optAttribute(TO_ATTRIBUTE, to)
        xml.optAttribute(FROM_ATTRIBUTE, from)
        // Writes the enum constant name, such as normal or groupchat, which is the same text
        // fromString reads.
        xml.optAttribute(TYPE_ATTRIBUTE, type.name)
        // With no children this emits a self-closing message tag; otherwise the children are
        // appended between the opening and closing tags.
        if (customExtensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            xml.append(customExtensions)
            xml.closeElement(this)
        }
        return xml
    }

    override fun toString(): String {
        // Lists the child element names, for example "message extensions: body, x".
        return elementName + " extensions: " + extensions.joinToString { it.elementName }
    }
}
