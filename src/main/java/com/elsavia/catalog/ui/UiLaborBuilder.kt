/*
 * Adds UI handling to FlowBuilder: a loader view is shown at build time and hidden before the
 * existing after step, error callbacks skip system errors, and loader texts go into a
 * UiLaborConfig.
 */
package com.elsavia.catalog.ui

import com.elsavia.catalog.BuildResult
import com.elsavia.catalog.FlowBuilder
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.catalog.ui.errors.ErrorDigester
import com.elsavia.catalog.ui.views.HttpErrorView
import com.elsavia.catalog.ui.views.ScreenView
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class UiLaborBuilder : FlowBuilder() {
    var loaderErrorMessage: String? = null
    var loaderTitle: String? = null
    var loaderView: HttpErrorView? = null

    /**
     * Only CancellationException, which on the JVM includes coroutine cancellation, counts as a
     * system error.
     */
    fun isSystemError(error: Throwable): Boolean = error is CancellationException

    fun loader(view: HttpErrorView?) {
        loaderView = view
    }

    @Deprecated("Ce n'est pas viable dans le temps et voué à disparaître.")
    fun onError(httpErrorManager: HttpErrorManager, presenter: BaseMvpPresenter<*>?) {
        // Non-system errors go to the manager, whose title and description reach the presenter's
        // attached view only if it is an HttpErrorView.
        this.onError { e, systemError -> if (!systemError) httpErrorManager.handleError(e) { title, desc -> (presenter?.attachedView as? HttpErrorView)?.onError(title, desc) }; true }
    }

    fun onNotTreatedError(callback: (Throwable) -> Unit) {
        // The callback skips errors flagged as system errors, and true is returned either way.
        this.onError { e, systemError -> if (!systemError) callback(e); true }
    }

    fun onNotTreatedErrorSuspending(callback: suspend CoroutineScope.(Throwable) -> Unit) {
        this.onError { e, systemError -> if (!systemError) callback(e); true }
    }

    override fun build(name: String?): BuildResult {
        // The local copy lets the null check smart-cast the mutable property.
        val loaderView = loaderView
        if (loaderView != null) {
            loaderView.showLoader(true)
            // Wrap the existing "after" step so the loader is hidden first.
            val after = this.after
            this.after = {
                loaderView.showLoader(false)
                after?.invoke(this)
            }
        }
        return super.build(name).also {
            // Loader texts are copied now, so later builder changes do not reach this config.
            it.configs()[UiLaborConfig::class] = UiLaborConfig().apply {
                loaderErrorMessage = this@UiLaborBuilder.loaderErrorMessage
                loaderTitle = this@UiLaborBuilder.loaderTitle
            }
        }
    }

    fun showLoaderAndDigestErrors(digester: ErrorDigester, loader: ScreenView?) {
        // Nothing is registered when loader is null, and errors the digester maps to null are not
        // displayed.
        if (loader != null) {
            loader.showLoader(true)
            onError { error -> loader.display(digester.dealWith(error, loader) ?: return@onError) }
            after { loader.showLoader(false) }
        }
    }
}
