/*
 * Runs the email-confirmation step of the login flow. It resends a passwordless sign-in email,
 * lets the user skip validation, and publishes dialog and toast state through one StateFlow. init
 * must run first: it builds the repository that reSendEmail uses, records a screen-tracking event
 * and resets the API state. Every state change replaces the current EmailValidationUiState with a
 * copy, so fields a change does not name are kept. hideAlertDialog and closeToast set those
 * messages back to null.
 */
package com.elsavia.ui.account.login.validation.email

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.core.R
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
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

class EmailValidationViewModel : ViewModel(), KoinComponent {

  internal val context by inject<Context>()
  private val cartRepo by inject<CartRepo>()
  private val userTrackingRepo by inject<UserTrackingRepo>()
  private val environmentManager by inject<EnvironmentManager>()
  private val loginWorkflowManager by inject<LoginWorkflowManager>()
  /**
   * Assigned only in init, so calling reSendEmail before init throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var jaltaLiaRepo: DedicatedJaltaLiaRepo

  internal val _uiState = MutableStateFlow(EmailValidationUiState())
  /**
   * Read-only view of _uiState, so collectors see every copy written below.
   */
  val uiState: StateFlow<EmailValidationUiState> = _uiState

  /**
   * Initialise ViewModel
   *
   * @param activity Activity handed to the JaltaLia repository.
   * @param source where the email validation was started from.
   */
  fun init(activity: Activity, source: IdValidationSource?) {
    jaltaLiaRepo = DedicatedJaltaLiaRepo(
      context,
      cartRepo,
      environmentManager,
      activity,
    )

    userTrackingRepo.trackCSQScreen(
      "Login",
      "Ecran identification - connexion - MDP - Réinitialiser le mdp : confirmer l\'adresse mail",
      true,
    )
    // Only apiState and source change here, and the other fields keep their current values.
    _uiState.value = _uiState.value.copy(
      apiState = ApiState.IDLE,
      source = source,
    )
  }

  fun reSendEmail(workflow: LoginWorkflow?, username: String) {
    // The credential id is used only when the workflow holds EMAIL credentials. A null workflow,
    // or any other credential type, falls back to the typed username.
    val email: String = if (workflow?.credentials?.type == CredentialsType.EMAIL) {
      workflow.credentials!!.id!!
    } else {
      username
    }
    // The dialog shows the JaltaLia error description when there is one. Any other error, or one
    // with no description, shows the generic unknown_error text.
    viewModelScope.launchApiRequest(
      coroutineName = "reSendEmail",
      exceptionBlock = { error ->
        val errorMessage =
          (error as? JaltaLiaError)?.run { data?.errorDescription } ?: context.getString(
            R.string.unknown_error,
          )
        showAlertDialog(
          context.getString(R.string.error_happened),
          errorMessage,
          context.getString(R.string.ok),
        ) {
          // Confirming only clears the dialog, and no retry is started.
          hideAlertDialog()
        }
      },
    ) {
      // If this call throws, the code skips the success toast and control goes to exceptionBlock
      // above.
      jaltaLiaRepo.startPasswordlessForMail(
        email,
        jaltaLiaRepo.authenticationRedirectUrl,
      )
      // The toast is published on the Main dispatcher, and only after the email request has
      // returned normally.
      withContext(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
          toastData = ToastData(
            type = ToastType.Success,
            message = context.getString(R.string.email_sent),
            duration = ToastDuration.Medium,
          ),
        )
      }
    }
  }

  /**
   * Passes the manager a copy whose idValidation is SKIPPED, and the caller's workflow object is
   * not modified.
   */
  fun skip(workflow: LoginWorkflow) {
    loginWorkflowManager.nextStepInLoginWorkflow(
      workflow.copy(idValidation = LoginWorkflow.State.SKIPPED),
      viewModelScope,
      false,
    )
  }

  private fun showAlertDialog(title: String, message: String, confirmButtonLabel: String, onConfirm: () -> Unit) {
    // The third AlertDialogData argument is always null for dialogs built here.
    _uiState.value = _uiState.value.copy(
      alertDialogData = AlertDialogData(title, message, null, confirmButtonLabel, onConfirm),
    )
  }

  fun hideAlertDialog() {
    // Clearing to null removes the dialog state, and the other fields are kept.
    _uiState.value = _uiState.value.copy(alertDialogData = null)
  }

  fun closeToast() {
    // Clears the toast so the same message is not shown again from the retained state.
    _uiState.value = _uiState.value.copy(toastData = null)
  }
}
