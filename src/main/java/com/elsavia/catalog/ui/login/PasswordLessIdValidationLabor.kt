package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.utils.Credentials
import com.elsavia.catalog.ui.UiLaborBuilder
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import timber.log.Timber

// Sends the validation code or e-mail when the identifier is not validated yet, then opens the matching confirmation screen
class PasswordLessIdValidationLabor(private val workflow: LoginWorkflow,
                                    private val activity: SignInUpActivity,
                                    private val failure: (JaltaLiaError)->Unit)
    : (UiLaborBuilder) -> Unit {

    override fun invoke(labor: UiLaborBuilder) {
        // credentials is read once, when invoke runs, not when the labor executes.
        val credentials = workflow.credentials
        labor.execute {

            when(credentials) {
                is Credentials.CredentialsKind.PhoneCredentials -> {
                    // An already validated phone skips the send but still opens the code screen.
                    if (!credentials.isValidated) {
                        activity.jaltaLiaRepo.sendPhoneValidation(credentials.phone)
                    }
                    activity.redirectToConfirmationCode(workflow)
                }

                is Credentials.CredentialsKind.EmailCredentials -> {
                    // The validation e-mail carries the repository's authentication redirect URL.
                    if (!credentials.isValidated) {
                        activity.jaltaLiaRepo.sendEmailValidation(credentials.email,
                            activity.jaltaLiaRepo.authenticationRedirectUrl)
                    }
                    activity.redirectToConfirmationEmail(workflow)
                }

                else -> Timber.e("should not be here")
            }
        }

        // Errors the labor leaves untreated are passed to failure as JaltaLiaError.
        labor.onNotTreatedError {
            failure(it as JaltaLiaError)
        }
    }
}
