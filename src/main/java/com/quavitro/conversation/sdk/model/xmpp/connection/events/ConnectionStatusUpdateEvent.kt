/*
 * Internal event carrying one ConnectionStatusObserver.Status; data class equality compares that
 * status.
 */
package com.quavitro.conversation.sdk.model.xmpp.connection.events

import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver

internal data class ConnectionStatusUpdateEvent(
    val status: ConnectionStatusObserver.Status
) {
}
