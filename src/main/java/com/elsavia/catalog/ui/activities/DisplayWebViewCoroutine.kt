/*
 * Checks a normalized link for a PDF, then routes it to displayWebViewNavigation on the main
 * thread.
 */
package com.elsavia.catalog.ui.activities

import android.net.Uri
import android.os.Bundle
import com.elsavia.data.utils.checkWebPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.displayWebViewCoroutine(url: String, args: Bundle) {
    val urlWebPath = url.checkWebPath()
    val isPdfUrl = deepLinkManager.checkPDFUrl(Uri.parse(urlWebPath))
    // Navigation touches the UI, so only this step is switched to the main dispatcher.
    withContext(Dispatchers.Main) {
        displayWebViewNavigation(isPdfUrl, urlWebPath, args, url)
    }
}
