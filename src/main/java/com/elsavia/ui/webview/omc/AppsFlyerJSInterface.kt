/*
 * Lets JavaScript in a WebView call AppsFlyer under the name app. register attaches a new instance
 * to a given WebView. The page can then set the customer user id or record events, and both are
 * forwarded to the AppsFlyerLib singleton. The Context needed for event logging comes from Koin.
 */
package com.elsavia.ui.webview.omc

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.appsflyer.AppsFlyerLib
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppsFlyerJSInterface : KoinComponent {
    private val context: Context by inject()

    companion object {
        const val APPS_FLYER = "app"

        fun register(webview: WebView) {
            webview.addJavascriptInterface(
                AppsFlyerJSInterface(),
                APPS_FLYER
            )
        }
    }

    @JavascriptInterface
    fun setCustomerUserId(customerUserId: String?) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerUserId)
    }

    @JavascriptInterface
    fun recordEvent(name: String?, json: String?) {
        // A null json gives a null map. Malformed json prints the stack trace and also gives null,
        // so the event is still logged, just without values. For example, {"a":1} becomes a map of
        // a to 1.
        val map = json?.let {
            try {
                val jsonObject = JSONObject(json)
                HashMap<String, Any>().also { map ->
                    jsonObject.keys().forEach { key ->
                        map[key] = jsonObject.opt(key)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace();null
            }
        }
        AppsFlyerLib.getInstance().logEvent(
            context,
            name,
            map
        )
    }
}
