/*
 * Starts AppsFlyer for MainActivity only when the consents allow it, and routes found deep links
 * into the app's deep-link handling. Initialization, deep-link subscription and start happen in
 * that order inside the consent callback. A found deep link value is opened on the main thread
 * once navigation has left the splash destination, waiting up to about ten seconds before dropping
 * it. Not-found and error results are only logged.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.elsavia.navigation.MainDestination
import com.elsavia.navigation.isRoute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal fun MainActivity.initAppsFlyer() {
    // The AppsFlyer setup only runs when the consents passed to this callback accept AppsFlyer.
    privacyManager.withConsents {
        if (it.isAppsFlyerAccepted()) {
            Timber.e("AppsFlyer isAppsFlyerAccepted")
            val af = environmentManager.envConfig.appsFlyer
            // Initialize AppsFlyer
            val se = AppsFlyerLib.getInstance()
            // null is passed as the conversion listener, so only deep links are handled here.
            se.init(af.apiKey, null, this)
            se.subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                    if (DeepLinkResult.Status.FOUND == deepLinkResult.status) {
                        Timber.d("AppsFlyer deeplink : $deepLinkResult")
                        val deepLinkValue = deepLinkResult.deepLink.getDeepLinkValue()
                        // A found result without a deep link value is ignored.
                        if (deepLinkValue != null) {
                            mainScope.launch {
                                try {
                                    // 10 seconds max of waiting
                                    for (i in 0..<200) {
                                        if (navController.isRoute(MainDestination.Splash)) {
                                            // Don't navigate now, wait...
                                            delay(50)
                                        }
                                    }
                                    if (navController.isRoute(MainDestination.Splash)) {
                                        // after 10 seconds of waiting, we cancel deeplink
                                        return@launch
                                    }
                                    // Opening the link runs on Dispatchers.Main, where navigation
                                    // work belongs.
                                    withContext(Dispatchers.Main) {
                                        Timber.d("AppsFlyer open deeplink : $deepLinkValue")
                                        deepLinkManager.open(
                                            Uri.parse(deepLinkValue)
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Any exception from waiting or opening is logged and the deep
                                    // link dropped.
                                    Timber.w(e, "Error while opening AppsFlyer deeplink")
                                }
                            }
                        }
                    } else {
                        // Any status other than FOUND or NOT_FOUND is treated as an error, and its
                        // error value is logged.
                        if (DeepLinkResult.Status.NOT_FOUND == deepLinkResult.status) {
                            Timber.w("AppsFlyer deeplink status [not found] : $deepLinkResult")
                        } else {
                            val dlError = deepLinkResult.error
                            Timber.e("AppsFlyer deeplink status [error] : $dlError")
                        }
                    }
                }
            })
            // Start AppsFlyer
            se.start(this)
        } else {
            Timber.e("AppsFlyer not accepted")
        }
    }
}
