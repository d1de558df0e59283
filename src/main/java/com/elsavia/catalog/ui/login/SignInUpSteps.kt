/*
 * Every function here is a one-line factory, so SignInUpActivity builds a step from its arguments
 * without naming the class. Steps with no arguments refer to their class name directly instead of
 * constructing anything. The rest return a new instance on each call, holding the workflow, reset
 * mode, username, phone, validation source or email given. The last two functions do work of their
 * own: one hands back a suspend block for the caller's scope to run, and the other refreshes the
 * profile in a coroutine it starts itself.
 */
package com.elsavia.catalog.ui.login

import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.catalog.tryOrLog
import com.elsavia.catalog.ui.auth.credentials.IdValidationSource
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.data.repo.user.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The steps SignInUpActivity navigates with, runs or calls back: one for each of its navigation,
// labor and action classes of this package.

internal fun goToSignupStep() = GoToSignupNavigation
internal fun goToSigninStep() = GoToSigninNavigation
internal fun redirectToForgotPasswordFragmentStep() = RedirectToForgotPasswordNavigation
internal fun popCurrentScreenStep() = PopCurrentScreenNavigation
internal fun profileCompletionStep(workflow: LoginWorkflow) = ProfileCompletionRedirect(workflow)
/**
 * Unlike profileCompletionStep, these two accept a null workflow.
 */
internal fun profileClubStep(workflow: LoginWorkflow?) = ProfileClubRedirect(workflow)
internal fun profileCompletedStep(workflow: LoginWorkflow?) = ProfileCompletedRedirect(workflow)
internal fun updateWeakPasswordStep(workflow: LoginWorkflow) = UpdateWeakPasswordRedirect(workflow)
internal fun confirmationCodeStep(workflow: LoginWorkflow) = RedirectToConfirmationCodeNavigation(workflow)
internal fun confirmationEmailStep(workflow: LoginWorkflow) = RedirectToConfirmationEmailNavigation(workflow)
internal fun weakPasswordUpdateSuccessStep(mode: ResetPasswordMode, workflow: LoginWorkflow) = WeakPasswordUpdateSuccessRedirect(mode, workflow)
internal fun passwordResetSuccessStep(mode: ResetPasswordMode, username: String) = RedirectToPasswordResetSuccessNavigation(mode, username)
internal fun resetPasswordPhoneStep(phone: String) = ResetPasswordPhoneRedirect(phone)
internal fun resetPasswordRequestConfirmationStep(username: String) = ResetPasswordEmailConfirmationRedirect(username)
internal fun changeEmailSuccessStep(source: IdValidationSource, email: String) = ChangeEmailSuccessNavigation(source, email)
internal fun validationCodeStep(source: IdValidationSource, phone: String) = ValidationCodeNavigation(source, phone)

/**
 * The receiving activity is passed on as the labor's activity, so this can only be called on a
 * SignInUpActivity.
 */
internal fun SignInUpActivity.passwordLessLabor(workflow: LoginWorkflow, failure: (JaltaLiaError) -> Unit) =
    PasswordLessIdValidationLabor(workflow, this, failure)

internal fun loginWorkflowCallback(workflow: LoginWorkflow, activity: SignInUpActivity) = NextStepInLoginWorkflowAction(workflow, activity)

/** Restores the identity session, then runs the callbacks that waited for it. */
internal fun initJaltaLiaAction(activity: SignInUpActivity): suspend CoroutineScope.() -> Unit = {
    activity.resumeJaltaLiaSession()
    activity.onJaltaLiaInitialized()
}

/** Fetches the signed-in user's profile again, then runs [callback] on the main thread (a failed fetch is logged). */
internal fun UserRepo.refreshUser(callback: () -> Unit) {
    // Each call creates a new MainScope, so the block runs on the main thread, and callback runs
    // only after fetchProfile has returned.
    MainScope().launch {
        tryOrLog("refresh user") { fetchProfile() }
        callback()
    }
}
