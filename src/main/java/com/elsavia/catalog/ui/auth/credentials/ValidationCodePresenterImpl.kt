package com.elsavia.catalog.ui.auth.credentials

import android.app.Activity
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.catalog.model.Credentials
import com.elsavia.catalog.managers.JaltaLiaErrorManagerAdapter
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.login.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.errors.SessionExpiredException
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import timber.log.Timber

class ValidationCodePresenterImpl(
    skope: Scope,
    val activity: Activity
) : BaseMvpPresenter<ValidationCodeView>(skope), ValidationCodePresenter {

    // The sign-in activity's own repo; any other host gets one bound to it
    override val jaltaLiaRepo: DedicatedJaltaLiaRepo by lazy {
        (activity as? SignInUpActivity)?.jaltaLiaRepo ?: skope.get<DedicatedJaltaLiaRepo> { parametersOf(activity) }
    }

    override fun attachView(view: ValidationCodeView) {
        super.attachView(view)
        errorHandler.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        // Detached in the reverse order of attachView, before the base presenter releases the
        // view.
        errorHandler.detachView()
        super.detachView(retainInstance)
    }

    private val errorHandler: JaltaLiaErrorManagerAdapter by lazy { skope.get() }

    // Set once a passwordless SMS has been sent: the next code is then checked as a passwordless code
    private var isPasswordlessCalled = false


    override fun checkValidationCode(workflow: LoginWorkflow?, username: String, code: String) {
        labor(
            name = "checkValidationCode",
            block = {
                val phoneNumber = getPhoneNumber(workflow, username)
                attachedView?.showLoader(true)
                execute {
                    // The flag is cleared only after verifyPasswordless returns, so a failed
                    // passwordless check leaves the next code on the passwordless path. Later
                    // codes go back to verifyPhoneNumber.
                    if (!isPasswordlessCalled) {
                        jaltaLiaRepo.verifyPhoneNumber(userRepo.tempAuth ?: userRepo, phoneNumber, code)
                    } else {
                        jaltaLiaRepo.verifyPasswordless(phoneNumber, code)
                        isPasswordlessCalled = false
                    }

                    onValidationResult(workflow?.idValidated())
                }
                onNotTreatedError(::handleJaltaLiaError)
            })
    }

    @Deprecated("ne sert à rien")
    private fun handleJaltaLiaError(error: Throwable) {
        if (error is SessionExpiredException) {
            disconnect()
        } else if (error is JaltaLiaError) {
            Timber.d("JaltaLiaError ${error.data?.errorDescription}")

            // A revoked or expired token ends the session. Any other description goes to the error
            // handler.
            when (error.data?.errorDescription) {
                ErrorCode.REVOKED_TOKEN.error -> disconnect()
                ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> disconnect()
                else -> errorHandler.handleError(error, TAG)
            }
        } else {
            httpErrorManager.handleError(error, presenter)
        }
    }

    /**
     * Moves on to the next login step with the given workflow, or removes the view when there is none.
     */
    fun onValidationResult(workflow: LoginWorkflow?) {
        attachedView?.showLoader(false)
        if (workflow != null) {
            // Errors from the next step go through the same handling as code checks.
            (activity as SignInUpActivity).nextStepInLoginWorkflow(workflow) { error -> handleJaltaLiaError(error) }
        } else attachedView?.remove()
    }

    override fun resendCodeBySms(workflow: LoginWorkflow?, username: String) {
        labor(
            name = "resendCodeBySms",
            block = {
                val phoneNumber = getPhoneNumber(workflow, username)
                execute {
                    jaltaLiaRepo.startPasswordlessForPhone(phoneNumber)
                    // Set only once startPasswordlessForPhone returns without throwing, so a failed send
                    // keeps codes on the SMS verification path.
                    isPasswordlessCalled = true
                    attachedView?.smsSentSuccess()

                }
                onNotTreatedError(::handleJaltaLiaError)
            })
    }

    override fun skip(workflow: LoginWorkflow) {
        // Skipping sends nothing to JaltaLia. It only marks the workflow SKIPPED and moves to the
        // next step.
        onValidationResult(workflow.copy(idValidation = LoginWorkflow.State.SKIPPED))
    }

    fun getPhoneNumber(
        workflow: LoginWorkflow?,
        username: String
    ): String {
        // A phone credential's mobile number takes precedence over the username. A null workflow
        // or any other credential kind uses the username as typed.
        return (workflow?.credentials as? Credentials.CredentialsKind.PhoneCredentials)?.phone
            ?: username
    }

    companion object {
        private val TAG = ValidationCodePresenterImpl::class.java.simpleName
    }
}
