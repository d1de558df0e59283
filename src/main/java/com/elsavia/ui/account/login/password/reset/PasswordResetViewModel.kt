/*
 * Drives a three-step password reset screen and then signs the user in. All screen data lives in
 * one PasswordResetUiState held in _uiState, and each public method copies it with changed fields.
 * validate() and back() move the step through IDENTIFIER, PASSWORD, CODE and SUCCESS. Sending the
 * code, resetting the password and the login that follows run through jaltaLiaRepo inside
 * viewModelScope, and failures are routed to handleError, which turns them into toasts, alert
 * dialogs or navigation. init must run first because it builds jaltaLiaRepo and seeds the state;
 * once SUCCESS is reached, next() hands the stored workflow result to loginWorkflowManager.
 */
package com.elsavia.ui.account.login.password.reset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.elsavia.core.R
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.hasOnlyNumbers
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.SecureUtils
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.ui.account.login.handleJaltaLiaError
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PasswordResetViewModel : ViewModel(), KoinComponent {

    lateinit var jaltaLiaRepo: JaltaLiaRepo
    /**
     * Koin resolves each injected dependency lazily, on first access rather than at construction.
     */
    private val context: Context by inject()
    private val cartRepo: CartRepo by inject()
    private val userRepo: UserRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val loginWorkflowManager: LoginWorkflowManager by inject()
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()

    /**
     * _uiState is the only mutable screen state. Each write replaces the whole value through copy,
     * so any field not named in a copy keeps its old value.
     */
    private val _uiState = MutableStateFlow(PasswordResetUiState())
    val uiState: StateFlow<PasswordResetUiState> = _uiState


    fun init(activity: Activity, userName: String?, fromCheckout: Boolean) {
        userTrackingRepo.trackScreenView(Page.PasswordResetStep1)

        // The repo is built here without the Activity, which none of its calls here use: this
        // ViewModel outlives the Activity (rotation). Any use of jaltaLiaRepo before init throws,
        // since it is lateinit.
        jaltaLiaRepo = JaltaLiaRepo(context, cartRepo, environmentManager)

        // The origin stored here is later read by the login step and passed along when navigating
        // to forgot_password.
        val authOrigin = if (fromCheckout) AuthOrigin.CHECKOUT else AuthOrigin.NORMAL

        // The phone country defaults to countryUtils.FRANCE until updatePhoneCountry changes it;
        // isPhoneValid returns false while no country is set.
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            userName = userName,
            origin = authOrigin,
            countryList = countryUtils.countryList,
            phoneCountryModel = countryUtils.FRANCE
        )

        // A null userName becomes an empty string. That falls into the short-input branch, so
        // userName in the state is null again.
        updateIdentifier(userName ?: "")
    }

    /**
     * Classifies the text as a phone number or an email and records its validity. For example,
     * "12345" has five digits, so it becomes a phone number checked by isPhoneValid. "1234" is too
     * short and clears the fields, while isPhoneInput keeps its previous value.
     */
    fun updateIdentifier(value: String) {
        // Values shorter than 5 characters clear the previous identifier and validity flags.
        if (value.length >= 5) {
            // All-digit input is treated as a phone number and clears the email validity; anything
            // else is treated as an email and clears the phone fields. userName always holds the
            // identifier.
            if (hasOnlyNumbers(value)) {
                _uiState.value = _uiState.value.copy(
                    isPhoneInput = true,
                    phoneNumber = value,
                    isPhoneValid = isPhoneValid(value),
                    userName = value,
                    isEmailValid = false
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    isPhoneInput = false,
                    phoneNumber = null,
                    isPhoneValid = false,
                    userName = value,
                    isEmailValid = isEmailValid(value)
                )
            }
        } else {
            _uiState.value = _uiState.value.copy(
                phoneNumber = null,
                isPhoneValid = false,
                userName = null,
                isEmailValid = false
            )
        }
    }

    fun showCountryPicker(value: Boolean) {
        _uiState.value = _uiState.value.copy(showCountryPicker = value)
    }

    fun updatePhoneCountry(country: CountryModel) {
        val phoneNumber = _uiState.value.phoneNumber ?: ""
        // isPhoneValid reads the country from _uiState, so this write must land before the check
        // below runs. With email input phoneNumber is null, and the check gets an empty string.
        _uiState.value = _uiState.value.copy(
            phoneCountryModel = country,
            showCountryPicker = false
        )
        // Validity is checked against the newly selected country
        val isPhoneNumberValid = isPhoneValid(phoneNumber)
        _uiState.value = _uiState.value.copy(
            isPhoneValid = isPhoneNumberValid
        )
    }

    /**
     * Accepts the number either as typed or with the country's dial code prefixed. For example,
     * with phoneCode 33 and input 612345678, the second attempt checks +33612345678.
     */
    private fun isPhoneValid(value: String): Boolean {
        val country = _uiState.value.phoneCountryModel ?: return false

        return phoneUtils.isContactPhoneNumberValid(country, value) ||
                phoneUtils.isContactPhoneNumberValid(country,
                    "+${country.phoneCode}${value}")
    }


    /**
     * Returns whether the back press was consumed; returning false at IDENTIFIER leaves the press
     * to the caller.
     */
    fun back(): Boolean {
        when (_uiState.value.step) {
            PasswordResetStep.IDENTIFIER -> return false
            PasswordResetStep.PASSWORD -> {
                // Re-running updateIdentifier on the stored userName recomputes the phone and
                // email flags before the identifier step is shown again.
                updateIdentifier(_uiState.value.userName ?: "")
                _uiState.value = _uiState.value.copy(
                    step = PasswordResetStep.IDENTIFIER
                )
                return true
            }
            PasswordResetStep.CODE -> {
                _uiState.value = _uiState.value.copy(
                    step = PasswordResetStep.PASSWORD
                )
                return true
            }
            PasswordResetStep.SUCCESS -> {
                // At SUCCESS, back moves forward through next(), so the screen never returns to
                // the code step once the password has changed.
                next()
                return true
            }
        }
    }

    fun validate() {
        when (_uiState.value.step) {
            PasswordResetStep.IDENTIFIER -> {
                // sendResetCode only launches the request, so the step moves to PASSWORD at once
                // without waiting for it; a failure reaches the user through handleError.
                sendResetCode(false)
                userTrackingRepo.trackScreenView(Page.PasswordResetStep2)
                _uiState.value = _uiState.value.copy(
                    step = PasswordResetStep.PASSWORD
                )
            }
            PasswordResetStep.PASSWORD -> {
                userTrackingRepo.trackScreenView(Page.PasswordResetStep3)
                _uiState.value = _uiState.value.copy(
                    step = PasswordResetStep.CODE
                )
            }
            PasswordResetStep.CODE -> {
                // Phone or email mode is decided here by loginWorkflowManager.isPhoneIdentifier,
                // whereas sendResetCode uses hasOnlyNumbers on the same userName. A null code or
                // password is sent as an empty string.
                resetPassword(
                    code = _uiState.value.code ?: "",
                    newPassword = _uiState.value.newPassword ?: "",
                    isPhoneMode = loginWorkflowManager.isPhoneIdentifier(_uiState.value.userName ?: "")
                )
            }
            PasswordResetStep.SUCCESS -> {}
        }
    }

    /**
     * isResend only controls the success toast, so the first send from validate shows none.
     */
    private fun sendResetCode(isResend: Boolean) {
        val identifier = _uiState.value.userName ?: ""

        _uiState.value = _uiState.value.copy(
            apiState = ApiState.LOADING
        )

        // The first lambda forwards failures to handleError; the second sets apiState back to
        // IDLE, ending the LOADING state set above.
        viewModelScope.launchApiRequest("sendResetCode", { handleError(it) }, {
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE
            )
        }) {
            if (!hasOnlyNumbers(identifier)) {
                jaltaLiaRepo.requestPasswordResetWithEmail(identifier)
            } else {
                jaltaLiaRepo.requestPasswordResetWithPhone(identifier)
            }

            if (isResend) {
                // The toast write switches to Dispatchers.Main, as the other state writes from
                // inside request blocks do.
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        toastData = ToastData(
                            type = ToastType.Success,
                            duration = ToastDuration.Medium,
                            message = context.getString(R.string.reset_code_sent)
                        )
                    )
                }
            }
        }
    }

    fun updateCode(value: String) {
        _uiState.value = _uiState.value.copy(code = value)
    }

    fun resendCode() {
        sendResetCode(true)
    }

    fun updateConfirmPassword(value: String) {
        _uiState.value = _uiState.value.copy(confirmPassword = value)
    }

    fun updateNewPassword(password: String) {
        // Strength is computed in a computation coroutine, and newPassword is stored only when
        // that finishes, so uiState holds the last checked password. For example, a 7-character
        // password is invalid whatever its strength, while an 8-character one needs strength 2 or
        // more.
        viewModelScope.launchComputationRequest("updatePassword") {
            val passwordStrength = SecureUtils.checkPasswordStrength(password)
            val isPasswordValid = password.length >= 8 && passwordStrength >= 2

            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    newPassword = password,
                    newPasswordStrength = passwordStrength,
                    isNewPasswordValid = isPasswordValid
                )
            }
        }
    }

    private fun resetPassword(code: String, newPassword: String, isPhoneMode: Boolean) {
        // isValidating is set before launching and cleared by the second lambda passed to
        // launchApiRequest.
        _uiState.value = _uiState.value.copy(
            isValidating = true
        )

        // The identifier is read once here, before the coroutine starts, so the reset, the
        // credential save and the login all use the same value.
        val identifier = _uiState.value.userName ?: ""

        viewModelScope.launchApiRequest("resetPassword", { handleError(it) }, {
            _uiState.value = _uiState.value.copy(
                isValidating = false
            )
        }) {
            if (isPhoneMode) {
                jaltaLiaRepo.updatePasswordWithPhone(
                    phoneNumber = identifier,
                    code = code,
                    newPassword = newPassword
                )
            } else {
                jaltaLiaRepo.updatePasswordWithEmail(
                    email = identifier,
                    code = code,
                    newPassword = newPassword
                )
            }

            Timber.i("Password reset successfully")

            // Save to password manager
            deepLinkManager.saveToCredentialManager(identifier, newPassword)

            // Login runs inside the same request block, so its failures go to the same
            // handleError.
            loginWithPassword(identifier, newPassword)
        }
    }

    private suspend fun loginWithPassword(identifier: String, password: String) {
        // generateCredentials builds the login id from the identifier. That id goes to the repo as
        // username, while the password is passed as received.
        val credentials = loginWorkflowManager.generateCredentials(identifier, password)
        val authToken = jaltaLiaRepo.loginWithPassword(
            username = credentials.id,
            password = password,
        )

        // The origin is read from the state set in init and passed on to the profile check.
        val origin = _uiState.value.origin
        fetchAndCheckProfile(credentials, authToken, origin)
    }

    private suspend fun fetchAndCheckProfile(credentials: Credentials, authToken: AuthToken, authOrigin: AuthOrigin?, provider: String? = null) {
        // Clears the shared static header cache so that no header cached before this login is
        // reused.
        GetHomeHeaderUseCase.headerCache = null
        val result = userRepo.fetchAndCheckProfile(credentials, authToken, authOrigin, cartRepo, userTrackingRepo, provider)
        // Tracking and the move to SUCCESS run on Main after the profile call, and the result is
        // kept as workflow for next().
        withContext(Dispatchers.Main) {
            userTrackingRepo.trackScreenView(Page.PasswordResetStep4)
            _uiState.value = _uiState.value.copy(
                step = PasswordResetStep.SUCCESS,
                workflow = result
            )
        }
    }

    /**
     * Delegates classification to handleJaltaLiaError and supplies three callbacks. An error
     * message becomes an error toast, alert data opens a dialog, and confirming the dialog clears
     * it and then acts on the isEmail flag.
     */
    private fun handleError(e: Exception) {
        e.handleJaltaLiaError(
            context = context,
            httpErrorManager = httpErrorManager,
            errorHandler = errorHandler,
            onShowError = { error ->
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(type = ToastType.Error, duration = ToastDuration.Medium, message = error)
                )
            },
            onShowAlert = { data ->
                _uiState.value = _uiState.value.copy(alertDialogData = data)
            },
            onConfirmAlert = { isEmail ->
                _uiState.value = _uiState.value.copy(alertDialogData = null)
                if(isEmail) {
                    val userName = _uiState.value.userName
                    val authOrigin = _uiState.value.origin
                    // Navigate to forgot password with the identifier and origin as arguments
                    val bundle = Bundle()
                    // The identifier and origin travel under the keys login_identifier and
                    // login_origin, so the screen behind forgot_password must read these names.
                    bundle.putString("login_identifier", userName)
                    bundle.putParcelable("login_origin", authOrigin)
                    deepLinkManager.navigate("forgot_password", bundle)
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:5550100")
                    // The injected Context need not be an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity Context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        )
    }

    fun hideAlertDialog() {
        // Clearing alertDialogData closes the dialog without running the confirm action that
        // handleError supplies.
        _uiState.value = _uiState.value.copy(
            alertDialogData = null
        )
    }

    fun closeToast() {
        _uiState.value = _uiState.value.copy(
            toastData = null
        )
    }

    /**
     * Does nothing until fetchAndCheckProfile has stored a workflow, that is, before the SUCCESS
     * step.
     */
    fun next() {
        _uiState.value.workflow?.let { loginWorkflowManager.nextStepInLoginWorkflow(it, viewModelScope, false) }
    }
}
