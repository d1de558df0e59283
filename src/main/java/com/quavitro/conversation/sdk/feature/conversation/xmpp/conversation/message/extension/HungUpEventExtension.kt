/*
 * Holds the hung-up event: the conversation channel, written as the one attribute of a
 * self-closing event element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
internal class HungUpEventExtension(val channel: ConversationChannel) : EventExtension() {

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // This writes the enum constant's name, which the provider matches back against
        // ConversationChannel.entries.
        xml.attribute("channel", channel.name)
        xml.closeEmptyElement()
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#hung_up"
    }
}
