/*
 * Forwards a granted or denied permission result to a WebView geolocation callback for a single
 * origin.
 */
package com.elsavia.ui.webview.omc

import android.webkit.GeolocationPermissions
import com.elsavia.core.managers.PermissionsCallback

private class GeolocationPermissionCallback(
    private val callback: GeolocationPermissions.Callback?,
    private val origin: String
) : PermissionsCallback.OnResult() {
    override fun onResult(isGranted: Boolean) {
        // The final false tells the WebView not to retain the decision. A null callback silently
        // drops the result.
        callback?.invoke(origin, isGranted, false)
    }
}
