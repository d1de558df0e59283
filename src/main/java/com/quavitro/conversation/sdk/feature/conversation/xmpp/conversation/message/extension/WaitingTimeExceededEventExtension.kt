/*
 * Models the exceeded-wait event. Only the reply type goes out, as the until attribute, with the
 * text in a body child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * The announced waiting time is exceeded, with the text to show.
 */
internal class WaitingTimeExceededEventExtension(
    val replyType: WaitingTimeReplyType,
    val body: String
) : EventExtension() {
    override fun getNamespace(): String = NAMESPACE

    /**
     * EXCEEDED fills in the missing estimation type, so the UI shows this event with the same
     * WaitingTime kind as an estimate.
     */
    fun toMessageKind(): MessageKind = MessageKind.WaitingTime(body, replyType, WaitingTimeEstimationType.EXCEEDED)

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        // No estimation attribute is written, and the enum constant's name is the wire value.
        xml.attribute("until", replyType.name)
        xml.rightAngleBracket()
        xml.openElement("body").text(body).closeElement("body")
        xml.closeElement(this)
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#waiting_time_exceeded"
    }
}
