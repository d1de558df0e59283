/*
 * Holds the escalation-accepted event: an escalation type and a correlation id, written as
 * attributes of a self-closing event element. The matching provider reads both back.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import com.quavitro.conversation.ui.models.MessageAttachment.Escalation.EscalationType
internal class EscalationAcceptedEventExtension(val type: EscalationType, val correlationId: String) : EventExtension() {

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // This writes the enum constant's name, and the provider maps it back through
        // EscalationType.fromValue.
        xml.attribute("type", type.name)
        // The correlation id is written as given, so an empty id still produces the attribute with
        // an empty value.
        xml.attribute("correlation-id", correlationId)
        xml.closeEmptyElement()
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#escalation_accepted"
    }
}
