/*
 * Models the estimated-wait event. The reply and estimation types travel as enum names in the
 * until and estimation attributes, and the text travels as a body child. toMessageKind hands all
 * three to the UI's WaitingTime kind.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * The estimated waiting time before the next reply, with the text to show.
 */
internal class WaitingTimeEstimatedEventExtension(
    val replyType: WaitingTimeReplyType,
    val estimationType: WaitingTimeEstimationType,
    val body: String
) : EventExtension() {
    override fun getNamespace(): String = NAMESPACE

    fun toMessageKind(): MessageKind = MessageKind.WaitingTime(body, replyType, estimationType)

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // The wire value is the constant's name, so renaming an enum constant changes what is
        // sent.
        xml.attribute("until", replyType.name)
        xml.attribute("estimation", estimationType.name)
        // Attributes must be written before this call, which ends the start tag.
        xml.rightAngleBracket()
        xml.openElement("body").text(body).closeElement("body")
        xml.closeElement(this)
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#waiting_time_estimated"
    }
}
