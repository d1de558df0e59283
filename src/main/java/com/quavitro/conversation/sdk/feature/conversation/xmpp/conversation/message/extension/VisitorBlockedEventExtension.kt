/*
 * Represents a visitor-blocked event that holds no data and is written as one empty element in its
 * namespace.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class VisitorBlockedEventExtension() : EventExtension() {

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // No right angle bracket is written first, so this closes the start tag as a self-closing
        // element.
        xml.closeEmptyElement()
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#visitor_blocked"
    }
}
