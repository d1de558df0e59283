/*
 * Holds the node name of one subscribed event, carried in the node attribute.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.subscriptions

data class Event(val node: String) {
    companion object {
        const val NODE_ATTRIBUTE = "node"
    }
}
