package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.catalog.managers.JaltaLiaErrorManagerAdapter
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.errors.SessionExpiredException
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

class ChangePasswordPresenterImpl(skope: Scope) : BaseMvpPresenter<ChangePasswordView>(skope), ChangePasswordPresenter {

    companion object {
        private val TAG = "ChgPwdPresImpl"
    }

    private val errorHandler: JaltaLiaErrorManagerAdapter by lazy { skope.get<JaltaLiaErrorManagerAdapter>() }

    @Deprecated("ne sert à rien")
    fun handleJaltaLiaError(error: Throwable) {
        // Errors that are neither session expiry nor JaltaLiaError go to the HTTP error manager.
        if (error is SessionExpiredException) disconnect()
        else if (error is JaltaLiaError) {
            Timber.d("JaltaLiaError ${error.data?.errorDescription}")
            // Only a revoked token or an invalid or expired access token ends the session. Any
            // other JaltaLia description, null included, goes to the error handler.
            when (error.data?.errorDescription) {
                ErrorCode.REVOKED_TOKEN.error -> disconnect()
                ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> disconnect()
                else -> errorHandler.handleError(error, TAG)
            }
        } else httpErrorManager.handleError(error, presenter)
    }

    override fun detachView(retainInstance: Boolean) {
        errorHandler.detachView()
        super.detachView(retainInstance)
    }

    override fun updatePassword(username: String, oldPassword: String, newPassword: String) {
        labor("updatePassword") {
            execute {
                // Appel Reach 5
                with(jaltaLiaRepo) {
                    updatePassword(userRepo, oldPassword, newPassword)
                    // si aucune exception, sauvegarde le nouveau mot de passe dans le coffre
                    attachedView?.saveToSmartLock(username, newPassword)

                    // et tente de renouveler la session
                    refreshAccessToken(userRepo)
                }
                Timber.i("Success password change")
                // deconnect et rendre la main
                disconnect(redirect = false)
                attachedView?.changePasswordSuccess()
            }
            // Errors this labor leaves untreated are routed by type through handleJaltaLiaError.
            onNotTreatedError(::handleJaltaLiaError)
        }
    }

    override fun attachView(view: ChangePasswordView) {
        super.attachView(view)
        // The error handler is bound after the base attach and released before the base detach.
        errorHandler.attachView(view)
    }
}
