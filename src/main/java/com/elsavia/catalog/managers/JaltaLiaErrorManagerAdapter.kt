package com.elsavia.catalog.managers

import android.app.Activity
import android.net.Uri
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.data.managers.JaltaLiaErrorManager

/**
 * The older screens' error handler: identity errors are handled by the app's JaltaLiaErrorManager
 * and shown on the older screen's view.
 */
class JaltaLiaErrorManagerAdapter(private val manager: JaltaLiaErrorManager) : ErrorHandler {

    // The manager holds its view weakly, so the adapter of the attached view is kept here.
    private var attached: com.elsavia.data.utils.ErrorHandler.View? = null

    override fun handleError(error: JaltaLiaError, tag: String) = manager.handleError(error, tag)

    override fun attachView(view: ErrorHandler.View) {
        val adapter = object : com.elsavia.data.utils.ErrorHandler.View {
            override fun showError(error: String) = view.showError(error)
            override fun showErrorAsPopup(title: String?, message: CharSequence, alternative: Pair<String, (Activity) -> Unit>?) =
                view.showErrorAsPopup(title, message, alternative)
            override fun openExternalUrl(uri: Uri) = view.openExternalUrl(uri)
        }
        attached = adapter
        manager.attachView(adapter)
    }

    override fun detachView() {
        manager.detachView()
        attached = null
    }
}
