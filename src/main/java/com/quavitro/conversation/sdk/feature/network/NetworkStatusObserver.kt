/*
 * Tracks whether the device has a usable connection by combining per-transport network callbacks
 * with an HTTP reachability check. startMonitoring obtains the ConnectivityManager and registers
 * one NetworkStatusCallback for cellular and one for WiFi. Each callback is built with a lambda
 * that writes its transport flag and one that calls ping, which records whether the environment
 * URL answered. isConnected derives its answer from these three nullable flags. release
 * unregisters both callbacks and only has an effect after startMonitoring has set the manager.
 */
package com.quavitro.conversation.sdk.feature.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import java.net.HttpURLConnection
import java.net.URL

internal class NetworkStatusObserver(
    env: Environment
) {

    /**
     * ping reads environment.url on each call, so assigning a new environment redirects only the
     * pings made afterwards.
     */
    var environment: Environment = env

    /**
     * Null means this transport has not been reported yet; only this class's callbacks can change
     * it.
     */
    var cellularConnected: Boolean? = null
        private set
    var wifiConnected: Boolean? = null
        private set
    /**
     * Stays null until the first ping, which isConnected does not count as a failure.
     */
    var pingSuccess: Boolean? = null
        private set

    /**
     * Null until a transport has been reported; false when none is up or the last ping failed.
     */
    val isConnected: Boolean?
        get() = if (cellularConnected == null && wifiConnected == null) null
        else (cellularConnected == true || wifiConnected == true) && pingSuccess != false

    /**
     * Stays null until startMonitoring runs, so release before then does nothing through the safe
     * calls.
     */
    private var connectivityManager: ConnectivityManager? = null

    private val cellularCallback = NetworkStatusCallback(
        "Cellular",
        { cellularConnected = it },
        { ping() }
    )
    private val wifiCallback = NetworkStatusCallback(
        "WiFi",
        { wifiConnected = it },
        { ping() }
    )

    fun startMonitoring(context: Context) {
        log(Logger.Level.VERBOSE) { "initiate" }

        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Each request filters on a single transport type, so each callback hears only about
        // networks of its own transport.
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            cellularCallback
        )
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            wifiCallback
        )
    }

    // Checks that the environment URL answers with HTTP 200.
    private fun ping() {
        try {
            log(Logger.Level.VERBOSE) { "ping" }

            val connection = URL(environment.url).openConnection() as HttpURLConnection
            // Only the connect phase gets the 10 000 ms limit; the read timeout is left unchanged.
            connection.connectTimeout = 10000
            connection.connect()
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                log(Logger.Level.VERBOSE) { "ping SUCCESS" }
                pingSuccess = true
            } else {
                log(Logger.Level.VERBOSE) { "ping FAILURE" }
                pingSuccess = false
            }
        } catch (exception: Exception) {
            log(Logger.Level.VERBOSE) { "ping ERROR ${exception.cause}" }
            pingSuccess = false
        }
    }

    fun release() {
        log(Logger.Level.VERBOSE) { "release" }

        connectivityManager?.unregisterNetworkCallback(cellularCallback)
        connectivityManager?.unregisterNetworkCallback(wifiCallback)
    }
}
