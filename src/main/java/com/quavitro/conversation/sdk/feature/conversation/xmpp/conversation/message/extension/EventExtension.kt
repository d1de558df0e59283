package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement

/**
 * An event of the conversation carried by a message, as an `event` element; its namespace names
 * the event (for example events#card_sent).
 */
abstract class EventExtension : ExtensionElement {
    override fun getElementName(): String = ELEMENT

    companion object {
        const val ELEMENT = "event"
    }
}
