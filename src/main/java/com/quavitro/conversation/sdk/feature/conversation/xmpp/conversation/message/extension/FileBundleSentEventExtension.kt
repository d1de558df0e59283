/*
 * Wraps several file elements in one file-bundle-sent event element. It exposes them through
 * EmbeddedPacketExtension and writes them back out as children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class FileBundleSentEventExtension(val fileExtensions: List<FileExtension>) : EventExtension(), EmbeddedPacketExtension {
    override fun getNamespace(): String = NAMESPACE

    /**
     * The list is returned as given, so serialization sees exactly the files passed to the
     * constructor.
     */
    override fun getExtensions(): List<ExtensionElement> = fileExtensions

    /**
     * Only the first file decides the message kind. An empty bundle gives null.
     */
    fun toMessageKind(): MessageKind? = fileExtensions.firstOrNull()?.toMessageKind()

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        val content = extensions
        // With no files, the event is written as a self-closing element. Otherwise each file is
        // written as a child, in list order.
        if (content.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            content.forEach { xml.append(it) }
            xml.closeElement(this)
        }
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#file_bundle_sent"
    }
}
