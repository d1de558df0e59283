/*
 * Declares the contract for reporting errors to an attached screen view. The view shows an error
 * inline or as a popup, and the popup can carry an extra action that runs against an Activity.
 */
package com.elsavia.catalog.ui.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elsavia.catalog.launcher.ActivityLauncher
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

interface ErrorHandler {
    fun handleError(error: JaltaLiaError, tag: String)
    fun attachView(view: View)
    fun detachView()
    interface View {
        fun showError(error: String)
        fun openExternalUrl(uri: Uri) {
            // Does nothing unless the view also implements ActivityLauncher.
            if (this is ActivityLauncher) launch(Intent(Intent.ACTION_VIEW, uri))
        }
        fun showErrorAsPopup(
            title: String? = null,
            message: CharSequence,
            alternative: Pair<String, (Activity) -> Unit>? = null)
    }
}
