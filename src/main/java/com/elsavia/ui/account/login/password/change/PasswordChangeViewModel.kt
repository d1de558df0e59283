/*
 * Drives a password-change screen by keeping the form fields, new-password strength and validity,
 * loading state, toast and alert dialog in one StateFlow of PasswordChangeUiState that the UI
 * observes. init must run first, because it builds the repository bound to the given Activity.
 * Field updates write into that state. updatePassword checks it, then changes the password, saves
 * the new credential, flags the change, logs out through deep-link navigation and shows a success
 * dialog. Errors are sent to alert dialogs or toasts depending on their type, and each change
 * replaces the state with a modified copy.
 */
package com.elsavia.ui.account.login.password.change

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
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.SecureUtils
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest

import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class PasswordChangeViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val userRepo: UserRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val environmentManager: EnvironmentManager by inject()
    /**
     * Created only in init. Any call to updatePassword before init throws
     * UninitializedPropertyAccessException when this property is first read.
     */
    private lateinit var jaltaLiaRepo: DedicatedJaltaLiaRepo
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val _uiState = MutableStateFlow(PasswordChangeUiState())
    /**
     * Read-only view of the state. Every writer below goes through _uiState.value = copy(...), so
     * collectors receive a new object on each change.
     */
    val uiState: StateFlow<PasswordChangeUiState> = _uiState

    /**
     * Also resets apiState to IDLE, so a screen reopened after a request starts out not loading.
     */
    fun init(activity: Activity, userName: String?) {
        jaltaLiaRepo = DedicatedJaltaLiaRepo(context, cartRepo, environmentManager, activity)
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            userName = userName
        )
    }

    fun updateCurrentPassword(password: String) {
        _uiState.value = _uiState.value.copy(currentPassword = password)
    }

    fun updateNewPassword(password: String) {
        // The strength check runs in a computation coroutine, and the result is written back on
        // the main thread.
        viewModelScope.launchComputationRequest(coroutineName = "updatePassword") {
            //Password is valid if length >= 8 and strength is at least 2
            val strength = SecureUtils.checkPasswordStrength(password)
            // Both conditions must hold. A 7-character password is invalid at any strength, and an
            // 8-character one with strength 1 is invalid too.
            val valid = password.length >= 8 && strength >= 2
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    newPassword = password,
                    newPasswordStrength = strength,
                    isNewPasswordValid = valid
                )
            }
        }
    }

    fun updateConfirmPassword(password: String) {
        _uiState.value = _uiState.value.copy(confirmPassword = password)
    }

    fun updatePassword() {
        // Validity is checked first, so an invalid password only shows a toast and no request is
        // made.
        if (!_uiState.value.isNewPasswordValid) {
            val toastData = ToastData(
                type = ToastType.Error,
                duration = ToastDuration.Medium,
                message = context.getString(R.string.invalid_password)
            )
            _uiState.value = _uiState.value.copy(toastData = toastData)
            return
        }
        val userName = _uiState.value.userName
        // Unset fields become empty strings, so the comparison below and the repository call never
        // receive null.
        val currentPassword = _uiState.value.currentPassword ?: ""
        val newPassword = _uiState.value.newPassword ?: ""
        val confirmPassword = _uiState.value.confirmPassword ?: ""

        // A mismatch between new and confirmed password stops here with its own toast message.
        if (newPassword != confirmPassword) {
            val toastData = ToastData(
                type = ToastType.Error,
                duration = ToastDuration.Medium,
                message = context.getString(R.string.invalid_password_confirm)
            )
            _uiState.value = _uiState.value.copy(toastData = toastData)
            return
        }

        // LOADING is set before the coroutine starts. finalBlock sets it back to IDLE.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "updatePassword",
            exceptionBlock = { handleError(it) },
            finalBlock = { _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE) }
        ) {
            // The steps run in order. If this call throws, the credential save, the flag and the
            // logout don't run, and the exception goes to handleError.
            jaltaLiaRepo.updatePassword(userRepo, currentPassword, newPassword)
            //Update password in credential manager
            deepLinkManager.saveToCredentialManager(
                userName ?: "",
                newPassword
            )
            //Update flag password updated
            jaltaLiaRepo.flagPasswordAsUpdated(userRepo)
            //Log out user and disconnect
            Timber.d("Password changed successfully")
            // Logout navigation happens before the success dialog is shown. Confirming the dialog
            // clears it and then navigates to "account".
            disconnect()
            withContext(Dispatchers.Main) {
                showAlertDialog(
                    context.getString(R.string.modifier_password),
                    context.getString(R.string.change_password_success),
                    null,
                    context.getString(R.string.ok)
                ) {
                    _uiState.value = _uiState.value.copy(alertDialogData = null)
                    deepLinkManager.navigate("account")
                }
            }
        }
    }

    // Disconnect
    private fun disconnect() {
        // Passes logout_redirect = false to the "logout" destination.
        val extras = Bundle().apply {
            putBoolean("logout_redirect", false)
        }
        deepLinkManager.navigate("logout", extras)
    }

    private fun handleError(error: Exception) {
        // JaltaLiaError goes to the identity error manager, which can ask for an alert or a toast.
        // Any other exception goes to the HTTP error manager and always ends as a toast.
        if (error is JaltaLiaError) {
            errorHandler.handleError(
                error = error,
                onShowAlert = { title, msg, button, isPasswordError ->
                    showAlertDialog(
                        title,
                        msg,
                        context.getString(R.string.close),
                        button
                    ) {
                        _uiState.value = _uiState.value.copy(alertDialogData = null)
                        // The flag comes from the error manager. When it is set, the user returns
                        // to "change_password" with the stored user name as login_identifier.
                        // Otherwise the confirm button opens the dialer.
                        if (isPasswordError) {
                            val userName = _uiState.value.userName
                            val extras = Bundle().apply {
                                putString("login_identifier", userName)
                            }
                            deepLinkManager.navigate(
                                "change_password",
                                extras
                            )
                        } else {
                            // ACTION_DIAL only fills in the number on the dial screen and does not
                            // place a call.
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse("tel:0100000000")
                                // Required because the context is injected rather than being an
                                // Activity, and Android needs NEW_TASK to start an activity from a
                                // non-Activity context.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            context.startActivity(intent)
                        }
                    }
                },
                onShowError = { msg ->
                    val toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Medium,
                        message = msg
                    )
                    _uiState.value = _uiState.value.copy(toastData = toastData)
                }
            )
        } else {
            // Other errors go through the HTTP error manager
            httpErrorManager.handleError(
                error,
                { _, msg ->
                    val toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Medium,
                        message = msg
                    )
                    // Errors that are not JaltaLiaError end up as a toast; the first callback
                    // argument is ignored.
                    _uiState.value = _uiState.value.copy(
                        toastData = toastData
                    )
                }
            )
        }
    }

    /**
     * The dialog only holds onConfirm in the state for the UI to invoke. Each callback passed in
     * clears alertDialogData itself before doing its navigation.
     */
    private fun showAlertDialog(
        title: String,
        message: String,
        cancelText: String?,
        confirmText: String,
        onConfirm: () -> Unit
    ) {
        _uiState.value = _uiState.value.copy(
            alertDialogData = AlertDialogData(
                title = title,
                message = message,
                cancelText = cancelText,
                confirmText = confirmText,
                onConfirm = onConfirm
            )
        )
    }

    /**
     * Lets the UI dismiss the dialog without running onConfirm, for example from the cancel
     * button.
     */
    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(alertDialogData = null)
    }

    fun closeToast() {
        // Clearing toastData after display keeps the same toast from showing again when the state
        // is next collected.
        _uiState.value = _uiState.value.copy(toastData = null)
    }
}
