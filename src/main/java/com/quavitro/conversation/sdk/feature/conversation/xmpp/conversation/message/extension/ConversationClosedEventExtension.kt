/*
 * Carries the closed flag of a conversation-closed event as a self-closing event element. The
 * namespace names the event, and the one `closed` attribute holds the flag.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ConversationClosedEventExtension(private val closed: Boolean = true) : EventExtension() {
    fun isClosed(): Boolean = closed

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // Boolean.toString() writes "true" or "false", which the provider reads back with
        // String.toBoolean.
        xml.attribute("closed", closed.toString())
        xml.closeEmptyElement()
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#conversation_closed"
    }
}
