package com.elsavia.catalog.deeplink

import android.content.Intent

object DeepLinkHelper {
    /** A OneLink comes as an http or https link; AppsFlyer resolves it in its https form. */
    fun prepareOneLinkIntent(intent: Intent) {
        intent.data = intent.data?.takeIf { it.scheme == "http" }?.buildUpon()?.scheme("https")?.build() ?: intent.data
    }
}
