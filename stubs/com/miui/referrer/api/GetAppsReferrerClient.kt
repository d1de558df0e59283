// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer is not
// served), which the AppsFlyer SDK asks for the store's install referrer: a plain app-store
// stand-in; the GetApps store is not on this device, so the connection answers that the service
// is unavailable and no referrer is read.
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerClient private constructor(val context: Context) {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() {
    }

    class Builder internal constructor(private val context: Context) {
        fun build() = GetAppsReferrerClient(context)
    }

    companion object {
        private const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder(context)
    }
}
