/*
 * Event value carrying whether the network is currently connected.
 */
package com.quavitro.conversation.sdk.utils.network

internal data class NetworkConnectionStateUpdateEvent(val connected: Boolean)
