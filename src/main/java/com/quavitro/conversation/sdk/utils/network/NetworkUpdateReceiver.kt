/*
 * Reacts to connectivity broadcasts by reading the active network's state and posting it as a
 * connected/disconnected event on the default EventBus.
 */
package com.quavitro.conversation.sdk.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.greenrobot.eventbus.EventBus

internal class NetworkUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A missing active network counts as disconnected, just like one that exists but is not
        // connected.
        val isConnected = activeNetwork?.isConnected == true
        EventBus.getDefault().post(NetworkConnectionStateUpdateEvent(isConnected))
    }
}
