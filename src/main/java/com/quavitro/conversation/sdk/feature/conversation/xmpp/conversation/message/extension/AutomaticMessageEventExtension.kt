package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Indicates a message was sent automatically in the conversation. It starts with a sent-as element
 * representing a participant element, which takes the jid as attribute, and ends with a body
 * element with the message content.
 * Takes participantJid and body as optional (default empty strings).
 */
internal class AutomaticMessageEventExtension(
    val participantJid: String = "",
    val body: String = ""
) : EventExtension() {

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#automatic_message_sent"
        const val SENT_AS_ELEMENT = "sent-as"
        const val PARTICIPANT_ELEMENT = "participant"
        const val PARTICIPANT_NAMESPACE = "http://quavitro.com/protocol/participant"
        const val JID_ATTRIBUTE = "jid"
    }

    override fun getNamespace(): String = NAMESPACE

    /**
     * Only the body is carried over into the system message. The participant jid is not used here.
     */
    fun toMessageKind(): MessageKind.System {
        return MessageKind.System(body)
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        xml.openElement(SENT_AS_ELEMENT)
        xml.halfOpenElement(PARTICIPANT_ELEMENT)
        // The participant element declares its own namespace, separate from the event namespace.
        xml.xmlnsAttribute(PARTICIPANT_NAMESPACE)
        // With the default empty jid, the attribute is omitted and the output is <participant
        // xmlns='...'/>.
        xml.optAttribute(JID_ATTRIBUTE, participantJid)
        xml.closeEmptyElement()
        xml.closeElement(SENT_AS_ELEMENT)

        // The body element has no namespace of its own, so it sits in the namespace of the
        // enclosing event.
        xml.openElement("body")
        xml.text(body)
        xml.closeElement("body")
        xml.closeElement(this)

        return xml
    }
}
