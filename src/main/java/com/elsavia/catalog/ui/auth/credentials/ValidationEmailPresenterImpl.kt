package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.catalog.R
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.utils.Credentials
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

import org.koin.core.scope.Scope

class ValidationEmailPresenterImpl(
    skope: Scope,
    val activity: SignInUpActivity
) : BaseMvpPresenter<ValidationEmailView>(skope), ValidationEmailPresenter {

    /**
     * Uses the host activity's repository.
     */
    override fun getJaltaLiaRepo(): JaltaLiaRepo = activity.jaltaLiaRepo

    override fun reSendEmail(workflow: LoginWorkflow?, username: String) {
        labor("reSendEmail") {
            // Null unless the workflow carries email credentials; the username is then used as the
            // address.
            val emailCredential = workflow?.credentials as? Credentials.CredentialsKind.EmailCredentials
            execute {
                jaltaLiaRepo.resendReachInboxEmail(
                    emailCredential?.email ?: username,
                    jaltaLiaRepo.authenticationRedirectUrl
                )
                // Reached only when the resend call returns without throwing.
                attachedView?.notifyEmailHasBeenSent()
            }
            onNotTreatedError {
                // Always passes a non-null message, so the fragment's own fallback text never
                // applies here.
                attachedView?.handlePasswordLessError(
                    (it as? JaltaLiaError)?.data?.errorDescription ?: getString(R.string.generic_error_message)
                )
            }
        }
    }

    override fun skip(workflow: LoginWorkflow) {
        // Advances a copy marked SKIPPED; a null error description falls back to the fragment's
        // generic text.
        activity.nextStepInLoginWorkflow(workflow.copy(state = LoginWorkflow.State.SKIPPED)) {
            attachedView?.handlePasswordLessError(it.data?.errorDescription)
        }
    }
}
