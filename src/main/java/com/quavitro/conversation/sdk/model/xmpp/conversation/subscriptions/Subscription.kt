package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

/**Represent a Subscription to receive a types of events for an open room chat
 * [nick] This is how your visitor JID name will be visually represented in the user interface
 * [events] represent the types of events desired to get notified in the open room chat
 *
 */
internal data class Subscription(val nick: String, val roomJid: String, val events: List<Event>) {
    /**
     * True only if some event targets the messages node, so an empty event list gives false.
     */
    fun canSendMessage(): Boolean = events.any { it.node == MUCSUB_MESSAGE_NODE }

    companion object {
        const val NICK_ATTRIBUTE = "nick"
        const val JID_ATTRIBUTE = "jid"
        const val MUCSUB_NAMESPACE = "urn:xmpp:mucsub:0"
        const val MUCSUB_MESSAGE_NODE = "urn:xmpp:mucsub:nodes:messages"
    }
}
