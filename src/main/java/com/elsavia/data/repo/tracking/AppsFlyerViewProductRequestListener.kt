/*
 * Logs the outcome of an AppsFlyer event request, on success and on failure alike at error
 * priority, including the error code and message when it fails.
 */
package com.elsavia.data.repo.tracking

import com.appsflyer.attribution.AppsFlyerRequestListener

import timber.log.Timber

class AppsFlyerViewProductRequestListener : AppsFlyerRequestListener {

    override fun onSuccess() {
        Timber.e("AppsFlyer logEvent success")
    }

    override fun onError(errorCode: Int, message: String) {
        Timber.e("AppsFlyer logEvent error $errorCode, $message")
    }
}
