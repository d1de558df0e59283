package com.elsavia.catalog.ui.views

import androidx.annotation.StringRes
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.hannesdorfmann.mosby3.mvp.MvpView
import timber.log.Timber

/**
 * The core interface - a result depends on a result type (HTTP error, local exception, etc.)
 *
 * [View] :
 * - [showLoader] : Affiche un loader
 * - [onError] : Affiche une [ElsaviaPopup] avec le titre et le corps en paramètre
 * - [showErrorDialog] : VOIR [onError]
 * - [onSilentError] : Une erreur qui ne devrait jamais arriver, on log l'erreur et on n'avertit pas l'utilisateur
 * - [onAppNeedsToBeUpdated] :  VOIR [onError]. Affiche une popup pour demander à mettre à jour l'app. Implementation cross-fragment ou activité.
 * - [onNoInternet] : VOIR [onError]. popup d'absence de connexion internet
 */
@Deprecated("voir ScreenView")
interface HttpErrorView : MvpView {
    fun showLoader(show: Boolean)
    fun onError(title: Int, desc: Int)

    /**
     * Forwards to the resource-id overload of onError.
     */
    fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        onError(title, message)
    }

    fun onError(title: String, desc: String)

    fun onSilentError(message: String) {
        // A fresh Exception is logged so the entry carries a stack trace of the caller. Nothing is
        // shown to the user.
        Timber.e(Exception(), "onSilentError : $message")
    }

    fun onAppNeedsToBeUpdated() {
        // Smart casts select the activity or fragment implementation. Any other implementor only
        // logs.
        if (this is ElsaviaBaseActivity<*, *>) {
            displayAppNeedingToBeUpdated()
        } else if (this is BaseMvpFragment<*, *>) {
            displayAppNeedingToBeUpdated()
        } else {
            Timber.e(IllegalStateException(), "cannot display app needing to be updated")
        }
    }

    fun onNoInternet() {
        onError(title = R.string.error_erreur, desc = R.string.error_no_connexion)
    }

    fun onConnectionNeeded()
}
