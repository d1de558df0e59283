/*
 * Holds the escalation-ended event: type, correlation id and reason, each written as an attribute
 * of a self-closing event element. The matching provider reads them back from those attributes.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import com.quavitro.conversation.ui.models.MessageAttachment.Escalation.EscalationType
internal class EscalationEndedEventExtension(val type: EscalationType, val correlationId: String, val reason: String) : EventExtension() {

    override fun getNamespace(): String = NAMESPACE

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // This writes the enum constant's name, and the provider reads it back through
        // EscalationType.fromValue.
        xml.attribute("type", type.name)
        xml.attribute("correlation-id", correlationId)
        // The reason is free text, and XmlStringBuilder escapes it as an attribute value.
        xml.attribute("reason", reason)
        xml.closeEmptyElement()
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#escalation_ended"
    }
}
