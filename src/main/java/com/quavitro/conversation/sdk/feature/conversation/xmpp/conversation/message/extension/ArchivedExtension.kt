/*
 * Writes a self-closing archived element in the temporary MAM namespace, carrying its id and by
 * values as attributes, id first. Only serialization is shown here.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class ArchivedExtension(
    val by: String = "",
    val id: String = ""
) : ExtensionElement {

    companion object {
        const val NAMESPACE = "urn:xmpp:mam:tmp"
        const val ELEMENT = "archived"
        const val BY_ATTRIBUTE = "by"
        const val ID_ATTRIBUTE = "id"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getElementName(): String = ELEMENT

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        xml.optAttribute(ID_ATTRIBUTE, id)
        xml.optAttribute(BY_ATTRIBUTE, by)
        // No children are written, so the element closes at once after its attributes.
        xml.closeEmptyElement()

        return xml
    }
}
