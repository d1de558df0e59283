/*
 * Drives the forgotten-password screen: it sorts the typed identifier into a phone number or an
 * email, checks it, and publishes everything through one state flow. init must run first, to build
 * the identity repository for the Activity and record the origin. After that, updateIdentifier and
 * updatePhoneCountry fill the state that requestResetPassword reads. The request runs in a
 * coroutine, marks apiState LOADING, and on success navigates on the main thread to an email or
 * phone destination. Failures become a toast or an alert dialog, which the UI clears through
 * closeToast and hideAlertDialog.
 */
package com.elsavia.ui.account.login.password.forgot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.jaltalia.identity.sdk.core.models.JaltaLiaError

import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.utils.hasOnlyNumbers
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.parsePhoneNumberNoError

import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class PasswordForgottenViewModel : ViewModel(), KoinComponent {
    
    /**
     * Koin resolves each dependency lazily, on first access.
     */
    private val context: Context by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    
    private lateinit var jaltaLiaRepo: DedicatedJaltaLiaRepo
    
    /**
     * Every change replaces the value with a copy of the current state, so fields not named in
     * copy keep their earlier values.
     */
    private val _uiState = MutableStateFlow(PasswordForgottenUiState())
    val uiState: StateFlow<PasswordForgottenUiState> = _uiState
    
    fun init(activity: Activity, fromCheckout: Boolean, initialInput: String?) {
        trackingRepo.trackScreenView(Page.ForgotPassword)
        // Must run before requestResetPassword, because jaltaLiaRepo is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException. Each call builds a new repo bound
        // to the given Activity and logs another screen view.
        jaltaLiaRepo = DedicatedJaltaLiaRepo(context, cartRepo, environmentManager, activity)
        
        // The origin is only read again in requestResetPassword, to choose the tracking label.
        val flow = if (fromCheckout) AuthOrigin.CHECKOUT else AuthOrigin.NORMAL
        _uiState.value = _uiState.value.copy(origin = flow)
        
        // A prefilled identifier goes through the same sorting as typed input, so the validity
        // flags are set before any edit.
        if (initialInput != null) {
            updateIdentifier(initialInput)
        }
    }
    
    /**
     * Changing the country does not recompute isPhoneValid. The new country takes effect on the
     * next updateIdentifier call and when getIdentifier formats the number.
     */
    fun updatePhoneCountry(phoneCountry: String) {
        _uiState.value = _uiState.value.copy(phoneCountry = phoneCountry)
    }
    
    /**
     * The short-input branch leaves isPhoneInput as it was. A later request therefore follows the
     * last detected mode, with a null email or phone number in state.
     */
    fun updateIdentifier(identifier: String) {
        // Inputs under five characters clear the previous identifier and validity flags.
        if (identifier.length < 5) {
            _uiState.value = _uiState.value.copy(
                phoneNumber = null,
                isPhoneValid = false,
                email = null,
                isEmailValid = false
            )
            return
        }
        
        // Example: "0612345678" is taken as a phone number. Any input that hasOnlyNumbers rejects
        // goes down the email branch.
        if (hasOnlyNumbers(identifier)) {
            // Phone number input
            val isValid = isPhoneValid(identifier)
            _uiState.value = _uiState.value.copy(
                isPhoneInput = true,
                phoneNumber = identifier,
                isPhoneValid = isValid,
                email = null,
                isEmailValid = false
            )
        } else {
            // Email input
            _uiState.value = _uiState.value.copy(
                isPhoneInput = false,
                phoneNumber = null,
                isPhoneValid = false,
                email = identifier,
                isEmailValid = isEmailValid(identifier)
            )
        }
    }
    
    /**
     * Looks up phoneCountry in countryList. If the list is null or has no matching code,
     * countryUtils.FRANCE is used, so "BE" missing from the list is checked against France's
     * rules.
     */
    private fun isPhoneValid(phoneNumber: String): Boolean {
        val state = _uiState.value
        val selectedCountryCode = state.phoneCountry
        val selectedCountry = state.countryList?.find { 
            it.countryCode == selectedCountryCode 
        } ?: countryUtils.FRANCE
        
        return phoneUtils.isContactPhoneNumberValid(selectedCountry, phoneNumber)
    }
    
    /**
     * Only the stored mode is consulted. Nothing here checks isPhoneValid or isEmailValid before
     * sending.
     */
    fun requestResetPassword() {
        val flow = _uiState.value.origin
        // The second argument has one label for CHECKOUT and another for every other origin.
        trackingRepo.trackClickNavigation(
            Page.ForgotPassword, 
            if (flow is AuthOrigin.CHECKOUT) "tunnel" else "hors_tunnel", 
            null,
            "login", 
            "mot_de_passe_oublie_envoyer"
        )
        
        // For phone input this is the number reformatted internationally, not the raw digits
        // typed.
        val identifier = getIdentifier()
        
        if (_uiState.value.isPhoneInput) {
            requestResetPasswordWithPhoneNumber(identifier)
        } else {
            requestResetPasswordWithEmail(identifier)
        }
    }
    
    /**
     * Sets LOADING, then passes launchApiRequest an error handler, a lambda that returns apiState
     * to IDLE, and the request body.
     */
    private fun requestResetPasswordWithEmail(email: String) {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        
        viewModelScope.launchApiRequest("requestResetPasswordWithEmail", {
            // An "error.invalidForm" key shows the invalid-identifier toast. Every other exception
            // goes to handleError.
            if (it is JaltaLiaError && it.data?.errorMessageKey == "error.invalidForm") {
                handleInvalidIdError()
            } else {
                handleError(it)
            }
        }, {
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
        }) {
            jaltaLiaRepo.requestPasswordResetWithEmail(email)
            Timber.w("Request password reset with email success")
            
            // Building the Bundle and navigating are switched to the main dispatcher, whatever
            // thread the request body resumes on.
            withContext(Dispatchers.Main) {
                val args = Bundle().apply {
                    putParcelable("validation_source", IdValidationSource.RESET_PASSWORD_REQUESTED)
                    putString("login_identifier", email)
                }
                deepLinkManager.navigate("valid_email", args)
            }
        }
    }
    
    /**
     * Works like the email variant, with the same invalidForm case. Success navigates to
     * reset_password with reset_mode "phone" and the formatted number.
     */
    private fun requestResetPasswordWithPhoneNumber(phoneNumber: String) {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        
        viewModelScope.launchApiRequest("requestResetPasswordWithPhoneNumber", {
            if (it is JaltaLiaError && it.data?.errorMessageKey == "error.invalidForm") {
                handleInvalidIdError()
            } else {
                handleError(it)
            }
        }, {
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
        }) {
            jaltaLiaRepo.requestPasswordResetWithPhone(phoneNumber)
            Timber.w("Request password reset with phone number success")
            
            withContext(Dispatchers.Main) {
                val args = Bundle().apply {
                    putString("login_identifier", phoneNumber)
                    putString("reset_mode", "phone")
                }
                deepLinkManager.navigate("reset_password", args)
            }
        }
    }
    
    private fun handleInvalidIdError() {
        _uiState.value = _uiState.value.copy(
            toastData = ToastData(
                ToastType.Error,
                ToastDuration.Medium,
                message = context.getString(com.elsavia.core.R.string.invalid_user_id_error)
            )
        )
    }
    
    /**
     * JaltaLia errors go to errorHandler, which answers through either onShowAlert (a dialog) or
     * onShowError (a toast). Any other exception goes to httpErrorManager.
     */
    private fun handleError(e: Exception) {
        if (e is JaltaLiaError) {
            // The first button uses the close string and the second the label errorHandler
            // supplies. shouldChangePassword decides what the second button does.
            errorHandler.handleError(e, onShowAlert = { title, message, button, shouldChangePassword ->
                showAlertDialog(title, message, context.getString(com.elsavia.core.R.string.close), button) {
                    // The dialog state is cleared first in both branches.
                    _uiState.value = _uiState.value.copy(alertDialogData = null)
                    
                    if (shouldChangePassword) {
                        // Redirect to change password
                        val identifier = getIdentifier()
                        val args = Bundle().apply {
                            putString("login_identifier", identifier)
                        }
                        // getIdentifier reads the state at click time, so login_identifier matches
                        // the current input, internationally formatted for phones.
                        deepLinkManager.navigate("change_password", args)
                    } else {
                        // Call service
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:5550100")
                            // The injected Context need not be an Activity, and Android requires
                            // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                            // context.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }
                }
            }, onShowError = { message ->
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        ToastDuration.Medium,
                        message = message
                    )
                )
            })
        } else {
            // Non-JaltaLia errors only produce a toast, and the title passed back is ignored.
            httpErrorManager.handleError(e) { _, message ->
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        ToastDuration.Medium,
                        message = message
                    )
                )
            }
        }
    }
    
    /**
     * Returns "" when the stored value is null or phone parsing gives null, so callers always get
     * a String. The country lookup repeats isPhoneValid's, including the FRANCE fallback.
     */
    private fun getIdentifier(): String {
        return if (_uiState.value.isPhoneInput) {
            val selectedCountryCode = _uiState.value.phoneCountry
            val selectedCountry = _uiState.value.countryList?.find { 
                it.countryCode == selectedCountryCode 
            } ?: countryUtils.FRANCE
            
            val phoneNumberObject = phoneUtils.parsePhoneNumberNoError(
                _uiState.value.phoneNumber ?: "", 
                selectedCountry
            )
            phoneNumberObject?.formatInternationalNumber() ?: ""
        } else {
            _uiState.value.email ?: ""
        }
    }
    
    /**
     * Only button2 gets a click handler from this method.
     */
    private fun showAlertDialog(title: String, message: String, button1Label: String, button2Label: String, button2OnClick: () -> Unit) {
        _uiState.value = _uiState.value.copy(
            alertDialogData = AlertDialogData(title, message, button1Label, button2Label, button2OnClick)
        )
    }
    
    /**
     * Clears the dialog without running button2OnClick.
     */
    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(alertDialogData = null)
    }
    
    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }
}
