/*
 * Drives a login screen where the user enters a received code to validate their identity, and
 * publishes every change through one state flow. init must run first: it builds the repository
 * that verifies codes from the given activity, records the screen view and stores the source and
 * user name. checkValidationCode and resendCodeBySms derive the phone number the same way and run
 * their requests with launchApiRequest on viewModelScope, switching to the main dispatcher before
 * handling results. A successful resend switches the next check from phone verification to
 * passwordless verification through a shared flag. Failures become either an alert dialog with an
 * action or an error toast, which the screen clears through hideAlertDialog and closeToast.
 */
package com.elsavia.ui.account.login.validation.code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.jaltalia.identity.sdk.core.models.JaltaLiaError

import com.elsavia.core.R
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.CredentialsType
import com.elsavia.data.utils.launchApiRequest

import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CodeValidationViewModel : ViewModel(), KoinComponent {
    private val context by inject<Context>()
    private val userRepo: UserRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val loginWorkflowManager: LoginWorkflowManager by inject()
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    /**
     * Set only after a resend succeeds and cleared only after verifyPasswordless returns, so a
     * failed passwordless check keeps the next attempt on the passwordless path.
     */
    private var isPasswordlessCalled: Boolean = false // Indique si l’appel passwordless a déjà été fait
    /**
     * Created in init from the activity passed there; calling checkValidationCode or
     * resendCodeBySms before init throws UninitializedPropertyAccessException.
     */
    private lateinit var jaltaLiaRepo: DedicatedJaltaLiaRepo

    /**
     * Every update below reads the current value and writes a copy with some fields changed, so
     * each one replaces the whole state the screen observes.
     */
    private val _uiState = MutableStateFlow(CodeValidationUiState())
    val uiState: StateFlow<CodeValidationUiState> = _uiState

    /**
     * Resets apiState to IDLE and stores source and userName; userName is read back later when an
     * error dialog opens the password change screen. Calling init again replaces the repository
     * with one bound to the new activity.
     */
    fun init(activity: Activity, source: IdValidationSource?, userName: String?) {
        jaltaLiaRepo = DedicatedJaltaLiaRepo(context, cartRepo, environmentManager, activity)
        userTrackingRepo.trackCSQScreen(
            "Login",
            "Ecran identification - connexion - MDP - R\u00e9initialiserle mdp : confirmer le code",
            true,
        )
        _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, source = source, userName = userName)
    }

    fun updateCode(code: String) {
        _uiState.value = _uiState.value.copy(code = code)
    }

    private fun getPhoneNumber(
        workflow: LoginWorkflow?,
        username: String,
    ): String {
        // A workflow whose credentials are of type PHONE supplies its own id; a null workflow or
        // any other credential type falls back to username.
        return if (workflow?.credentials?.type == CredentialsType.PHONE) {
            workflow.credentials.id
        } else {
            username
        }
    }

    fun checkValidationCode(
        workflow: LoginWorkflow?,
        username: String,
    ) {
        // A code that was never entered is sent as an empty string instead of stopping the
        // request.
        val validationCode = uiState.value.code ?: ""
        val phoneNumber = getPhoneNumber(workflow, username)

        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "checkValidationCode",
            exceptionBlock = { handleError(it) },
            finalBlock = {
                if (_uiState.value.apiState == ApiState.LOADING) {
                    _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
                }
            },
        ) {
            // Without a prior resend, the code is checked against the phone number using the
            // temporary auth holder when one exists, otherwise userRepo itself.
            if (!isPasswordlessCalled) {
                (userRepo.tempAuth ?: userRepo).let { authHolder ->
                    jaltaLiaRepo.verifyPhoneNumber(authHolder, phoneNumber, validationCode)
                }
            } else {
                jaltaLiaRepo.verifyPasswordless(phoneNumber, validationCode)
                isPasswordlessCalled = false
            }
            // A null workflow gives a null result, which onValidationResult turns into ERROR.
            withContext(Dispatchers.Main) {
                onValidationResult(workflow?.idValidated())
            }
        }
    }

    /**
     * A non-null workflow advances the login flow; null sets apiState to ERROR, which the final
     * block of checkValidationCode leaves in place.
     */
    private fun onValidationResult(workflow: LoginWorkflow?) {
        if (workflow != null) {
            loginWorkflowManager.nextStepInLoginWorkflow(workflow, viewModelScope, false)
        } else {
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }
    }

    private fun handleError(error: Exception) {
        // JaltaLiaError goes to errorHandler with two callbacks, one that builds an alert dialog
        // and one that shows an error toast; errorHandler decides which one runs.
        if (error is JaltaLiaError) {
            errorHandler.handleError(
                error,
                { title, message, confirmText, isDisplayReset ->
                    showAlertDialog(
                        title,
                        message,
                        context.getString(R.string.close),
                        confirmText,
                    ) {
                        // Clearing the dialog before acting means the state never keeps a dialog
                        // whose action has already run.
                        _uiState.value = _uiState.value.copy(alertDialogData = null)
                        // isDisplayReset chooses between opening the password change flow with the
                        // stored user name and opening the dialer.
                        if (isDisplayReset) {
                            val userName = _uiState.value.userName
                            deepLinkManager.navigate(
                                "change_password",
                                Bundle().apply { putString("login_identifier", userName) },
                            )
                        } else {
                            // Starting an activity from the injected context, rather than the
                            // activity passed to init, requires FLAG_ACTIVITY_NEW_TASK when that
                            // context is not an activity.
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:3011"),
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            )
                        }
                    }
                },
                { errorMessage ->
                    _uiState.value =
                        _uiState.value.copy(
                            toastData =
                                ToastData(
                                    type = ToastType.Error,
                                    duration = ToastDuration.Medium,
                                    message = errorMessage,
                                ),
                        )
                },
            )
        } else {
            // Errors that are not JaltaLiaError are only shown as an error toast. The first
            // callback argument is ignored.
            httpErrorManager.handleError(error) { _, errorMessage ->
                _uiState.value =
                    _uiState.value.copy(
                        toastData =
                            ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Medium,
                                message = errorMessage,
                            ),
                    )
            }
        }
    }

    fun resendCodeBySms(
        workflow: LoginWorkflow?,
        username: String,
    ) {
        // Unlike checkValidationCode, this sets no LOADING state, so a resend shows no progress
        // and reports success only through the toast.
        val phoneNumber = getPhoneNumber(workflow, username)
        viewModelScope.launchApiRequest(
            coroutineName = "resendCodeBySms",
            exceptionBlock = ::handleError,
        ) {
            jaltaLiaRepo.startPasswordlessForPhone(phoneNumber)
            // Set only after startPasswordlessForPhone returns, so a failed resend leaves the next
            // check on phone verification.
            isPasswordlessCalled = true
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(
                        toastData =
                            ToastData(
                                type = ToastType.Success,
                                duration = ToastDuration.Medium,
                                message = context.getString(R.string.sms_sent),
                            ),
                    )
            }
        }
    }

    fun skip(workflow: LoginWorkflow) {
        // Marks the step SKIPPED on a copy and advances the workflow directly, with no network
        // call and no change to apiState.
        onValidationResult(workflow.copy(idValidation = LoginWorkflow.State.SKIPPED))
    }

    private fun showAlertDialog(
        title: String,
        message: String,
        cancelText: String?,
        confirmText: String,
        confirmAction: () -> Unit,
    ) {
        _uiState.value =
            _uiState.value.copy(
                alertDialogData =
                    AlertDialogData(
                        title,
                        message,
                        cancelText,
                        confirmText,
                        confirmAction,
                    ),
            )
    }

    /**
     * Both dismissal methods clear only their own field and leave apiState, the code and the other
     * message as they are.
     */
    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(alertDialogData = null)
    }

    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }
}
