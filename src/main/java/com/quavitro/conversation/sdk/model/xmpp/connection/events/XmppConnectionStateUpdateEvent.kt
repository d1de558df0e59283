package com.quavitro.conversation.sdk.model.xmpp.connection.events

/**
 * Two booleans, connected and fromManualAction; equality compares both fields.
 */
data class XmppConnectionStateUpdateEvent(val connected: Boolean, val fromManualAction: Boolean)
