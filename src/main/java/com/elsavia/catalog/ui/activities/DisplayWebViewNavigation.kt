/*
 * Opens a link either as a PDF or as a WebView destination whose extras are read from the caller's
 * Bundle.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri
import android.os.Bundle
import com.elsavia.navigation.MainDestination

internal fun MainActivity.displayWebViewNavigation(isPdfUrl: Boolean, urlWebPath: String, args: Bundle, url: String) {
        if (isPdfUrl) {
            // The PDF path uses the checked path, while the WebView path below receives the raw
            // url.
            openPdf(uri = Uri.parse(urlWebPath))
        } else {
            getNavController().navigate(
                MainDestination.WebView(
                    title = args.getString("title"),
                    url = url,
                    typeEvent = args.getString("type_event"),
                    paramsEvent = args.getString("params_event"),
                    isCaast = args.getBoolean("is_caast"),
                    hideNavbar = args.getBoolean("hide_navbar")
                )
            )
        }
    }
