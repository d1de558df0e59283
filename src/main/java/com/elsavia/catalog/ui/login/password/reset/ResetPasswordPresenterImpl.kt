package com.elsavia.catalog.ui.login.password.reset

import com.elsavia.catalog.h0.AuthSession
import com.elsavia.data.utils.Credentials
import com.elsavia.catalog.h0.isPhoneNumber
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.errors.SessionExpiredException
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

class ResetPasswordPresenterImpl(
    skope: Scope,
    val activity: SignInUpActivity
): ResetPasswordPresenter, BaseMvpPresenter<ResetPasswordView>(skope) {

    internal val errorHandler: ErrorHandler by lazy { skope.get<ErrorHandler>() }

    // Falls back to the user repository when there is no current session
    internal val auth: AuthSession get() = userRepo.session() ?: userRepo

    override fun afterLogout(manual: Boolean) {
        // Manual logouts get no extra handling here; only the others reach the base class.
        if (!manual)
            super.afterLogout(manual)
    }

    override fun detachView(retainInstance: Boolean) {
        // The error handler is detached before the base view, the reverse of attachView.
        errorHandler.detachView()
        super.detachView(retainInstance)
    }

    override val jaltaLiaRepo: JaltaLiaRepo get() = activity.jaltaLiaRepo

    override fun disconnect() = super.disconnect(true, true)

    override fun resendSMSorEmailCode(username: String) {
        labor("resendSMSorEmailCode") {
            execute {
                // Phone numbers get an SMS code and anything else an email code; the view is told
                // only after the resend returns without throwing.
                if (username.isPhoneNumber())
                    jaltaLiaRepo.resendSmsCode(username)
                    .also { attachedView?.successSentSMS() }
                else jaltaLiaRepo.resendEmailCode(username)
                    .also { attachedView?.successSentEmail() }
            }
            // Only JaltaLiaError is reported here; other errors are not shown.
            onNotTreatedError { error ->
                (error as? JaltaLiaError)?.let {
                    errorHandler.handleError(it, TAG)
                }
            }
        }
    }

    override fun resetPassword(username: String, code: String, newPassword: String, mode: ResetPasswordMode) {
        labor("resetPassword") {
            execute {
                when (mode) {
                    ResetPasswordMode.PHONE -> jaltaLiaRepo.resetPasswordByPhone(username, code, newPassword)
                    ResetPasswordMode.EMAIL -> jaltaLiaRepo.resetPasswordByEmail(username, code, newPassword)
                }
                Timber.i("Success password reset")
                attachedView?.apply {
                    saveToSmartLock(username, newPassword)
                    handleResetPasswordSuccess(username, mode)
                }
            }
            onNotTreatedError(::handleJaltaLiaError)
        }
    }

    /** ne sert à rien */
    @Deprecated("ne sert à rien")
    internal fun handleJaltaLiaError(error: Throwable) {
        // Session expiry disconnects, and errors that are not JaltaLiaError go to
        // httpErrorManager.
        when (error) {
            is SessionExpiredException -> disconnect()
            is JaltaLiaError -> {
                Timber.d("JaltaLiaError ${error.data?.errorDescription}")
                // A revoked or expired access token ends the session; any other description goes
                // to the error handler.
                when (error.data?.errorDescription) {
                    ErrorCode.REVOKED_TOKEN.error -> disconnect()
                    ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> disconnect()
                    else -> errorHandler.handleError(error, TAG)
                }
            }
            else -> httpErrorManager.handleError(error, presenter)
        }
    }

    override fun skip(workflow: LoginWorkflow) {
        // Skipping only marks the workflow SKIPPED and makes no repository call.
        attachedView?.handleWeakPasswordUpdateResult(workflow.copy(state = LoginWorkflow.State.SKIPPED))
    }

    override fun updateWeakPassword(workflow: LoginWorkflow, newPassword: String) {
        labor("updateWeakPassword") {
            // The workflow's credentials must be Credentials.Account, otherwise this cast throws
            // before the request starts.
            val id = (workflow.credentials as Credentials.Account).id
            execute {
                // The new password is saved to Smart Lock before the update is confirmed, so a
                // failed confirmation still leaves it stored.
                jaltaLiaRepo.updateWeakPassword(auth, newPassword)
                attachedView?.saveToSmartLock(id, newPassword)
                jaltaLiaRepo.confirmWeakPasswordUpdate(auth)
                Timber.i("Success password reset")
                attachedView?.handleWeakPasswordUpdateResult(workflow.passwordUpdated())
            }
            onNotTreatedError(::handleJaltaLiaError)
        }
    }

    override fun attachView(view: ResetPasswordView) {
        super.attachView(view)
        errorHandler.attachView(view)
    }

    companion object { internal const val TAG = "ResetPwdPresenterImpl" }

}
