/*
 * Models the agent's quick-replies event. It writes one message child, plus one choice child per
 * answer, inside its namespaced element; QuickRepliesSentEventExtensionProvider reads them back by
 * the same names. toMessageKind converts the event to the UI's QuickReply kind.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * A question of the agent with the answers the visitor picks from.
 */
internal class QuickRepliesSentEventExtension(val message: String, val choices: List<String>) : EventExtension() {
    override fun getNamespace(): String = NAMESPACE

    /**
     * Every event converted here is flagged as requested by the operator.
     */
    fun toMessageKind(): MessageKind = MessageKind.QuickReply(message, choices.toTypedArray(), isRequestedByOperator = true)

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        xml.rightAngleBracket()
        xml.openElement(MESSAGE_ELEMENT).text(message).closeElement(MESSAGE_ELEMENT)
        // Choices keep their list order, and an empty list writes no choice element.
        choices.forEach { xml.openElement(CHOICE_ELEMENT).text(it).closeElement(CHOICE_ELEMENT) }
        xml.closeElement(this)
        return xml
    }

    companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#quick_replies_sent"
        const val MESSAGE_ELEMENT = "message"
        const val CHOICE_ELEMENT = "choice"
    }
}
