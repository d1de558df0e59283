package com.quavitro.conversation.sdk.feature.network

import android.net.ConnectivityManager
import android.net.Network
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log

/**
 * Follows one transport (cellular or Wi-Fi): reports whether it is up, and asks for a check of the
 * server when it comes up.
 */
internal class NetworkStatusCallback(
    private val name: String,
    private val onConnectionChanged: (Boolean) -> Unit,
    private val onAvailable: () -> Unit
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        log(Logger.Level.VERBOSE, "$name available", null)
        onConnectionChanged(true)
        onAvailable()
    }

    override fun onLost(network: Network) {
        log(Logger.Level.VERBOSE, "$name lost", null)
        onConnectionChanged(false)
    }
}
