/*
 * Defines a contract for turning JaltaLiaError values into user-facing feedback through a view the
 * handler holds between attachView and detachView. The optional callback lets a handler offer a
 * password update that needs a Context.
 */
package com.elsavia.data.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

interface ErrorHandler {
    interface View {
        fun showError(error: String)

        fun showErrorAsPopup(
            title: String? = null,
            message: CharSequence,
            alternative: Pair<String, (Activity) -> Unit>? = null
        )

        /**
         * Only views that also implement ActivityStarter open the URL; any other view silently
         * does nothing.
         */
        fun openExternalUrl(uri: Uri) {
            if (this is ActivityStarter)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    fun attachView(view: View)
    fun detachView()

    fun handleError(
        error: JaltaLiaError,
        tag: String,
        updatePasswordCallback: ((context: Context) -> Unit)? = null
    )
}
