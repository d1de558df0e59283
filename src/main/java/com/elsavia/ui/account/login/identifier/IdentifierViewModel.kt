/*
 * Runs the login identifier screen. The user types an email or a phone number, and the code
 * classifies it, validates it and publishes the result as an IdentifierUiState through a
 * StateFlow. Each change replaces the whole state with a modified copy. init must run first: it
 * builds the DedicatedJaltaLiaRepo needed by social login and activity results, and then tries to
 * prefill the form from a biometric prompt or from the credential manager.
 * checkAccountAvailability, social logins, biometric password login and activity results delivered
 * through appEvent all end in navigation, or in fetchAndCheckProfile handing a finished profile to
 * LoginWorkflowManager on the main thread.
 */
package com.elsavia.ui.account.login.identifier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.core.R
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.utils.hasOnlyNumbers
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.ContextPageError
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.CredentialsType
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.formatNationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.parsePhoneNumberNoError
import com.elsavia.data.utils.webviewUrl
import com.elsavia.ui.account.login.handleJaltaLiaError
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Koin resolves every dependency lazily on first access through inject(), so the ViewModel is
 * built without constructor arguments.
 */
@Suppress("UnusedPrivateMember")
class IdentifierViewModel : ViewModel(), KoinComponent {
    private val context: Context by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    private val userRepo: UserRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    private val loginWorkflowManager: LoginWorkflowManager by inject()

    private val collectAppEventUseCase: CollectAppEventUseCase by inject()

    /**
     * Assigned only in init because it needs the hosting FragmentActivity. A social login or
     * onActivityResult reached before init throws UninitializedPropertyAccessException.
     */
    private lateinit var jaltaLiaRepo: DedicatedJaltaLiaRepo

    /**
     * Every method writes state by copying the current value with a few changed fields, so fields
     * it does not name keep their previous values.
     */
    private val _uiState = MutableStateFlow(IdentifierUiState())
    val uiState: StateFlow<IdentifierUiState>
        get() = _uiState

    /**
     * These two flags make the credential manager query and the biometric prompt happen at most
     * once per ViewModel instance, even when init is called again with a recreated activity.
     */
    private val alreadyReadFromCredentialManager = mutableStateOf(false)
    private val biometricPromptAlreadyShown = mutableStateOf(false)

    /**
     * Sets defaults before any input exists: legal mentions filled with the two webview URLs, the
     * country list, FRANCE as the phone country, and the origin and redirection data that
     * fetchAndCheckProfile later attaches to the finished login.
     */
    fun init(activity: FragmentActivity, origin: AuthOrigin?, redirectionParams: Bundle?, redirectionPath: String?) {
        userTrackingRepo.trackScreenView(Page.IdentifierLogin)
        userTrackingRepo.trackCSQScreen("Login", "Ecran identification", true)

        // Rebuilt on every init call, so after activity recreation the repo holds the current
        // activity.
        jaltaLiaRepo = DedicatedJaltaLiaRepo(context, cartRepo, environmentManager, activity)

        _uiState.value = _uiState.value.copy(
            legalMentions = context.getString(
                R.string.legal_mentions,
                context.webviewUrl(R.string.webviews_cgv_path),
                context.webviewUrl(R.string.webviews_legal_path),
            ),
            countryList = countryUtils.countryList,
            phoneCountryModel = countryUtils.FRANCE,
            origin = origin,
            redirectionParams = redirectionParams,
            redirectionPath = redirectionPath,
            isBConnectEnabled = userRepo.isBConnectEnabled(),
        )

        // Runs last so that a prefilled identifier lands on a state that already holds the default
        // country and country list.
        preLoadInputs(activity)
    }

    /**
     * Returns true when the back press was consumed by leaving register mode, which clears the
     * identifier and the credential manager user id and resets the country to FRANCE. Returns
     * false so the caller handles back normally.
     */
    fun back(): Boolean = if (_uiState.value.isRegisterMode) {
        _uiState.value = _uiState.value.copy(
            isRegisterMode = false,
            isPhoneInput = false,
            phoneCountryModel = countryUtils.FRANCE,
            email = null,
            phoneNumber = null,
            isPhoneValid = false,
            credentialManagerUserId = null,
        )
        true
    } else {
        false
    }

    fun updateIdentifier(identifier: String) {
        // Input shorter than 5 characters clears the previous identifier and validity flags.
        if (identifier.length < 5) {
            _uiState.value = _uiState.value.copy(
                phoneNumber = null,
                isPhoneValid = false,
                email = null,
                isEmailValid = false,
            )
            return
        }
        // Digits-only input counts as a phone number only outside register mode. For example,
        // "0612345678" in login mode sets isPhoneInput and is validated against the selected
        // country, while in register mode the same text goes through the email branch. The phone
        // branch leaves errorMessage untouched.
        if (hasOnlyNumbers(identifier) && (_uiState.value.isRegisterMode != true)) {
            val phoneNumberValid = isPhoneValid(identifier)
            _uiState.value = _uiState.value.copy(
                isPhoneInput = true,
                phoneNumber = identifier,
                isPhoneValid = phoneNumberValid,
                email = null,
                isEmailValid = false,
            )
        } else {
            val emailValid = isEmailValid(identifier)
            _uiState.value = _uiState.value.copy(
                isPhoneInput = false,
                phoneNumber = null,
                isPhoneValid = false,
                email = identifier,
                isEmailValid = emailValid,
                errorMessage = if (!emailValid && (_uiState.value.isRegisterMode == true)) {
                    context.getString(R.string.identifier_email_error)
                } else {
                    null
                },
            )
        }
    }

    fun showCountryPicker(show: Boolean) {
        _uiState.value = _uiState.value.copy(showCountryPicker = show)
    }

    /**
     * The country is stored before re-validating because isPhoneValid reads the country from the
     * current state; validating first would check the number against the previous country. A
     * missing phone number is validated as an empty string.
     */
    fun updatePhoneCountry(phoneCountryModel: CountryModel) {
        _uiState.value = _uiState.value.copy(
            phoneCountryModel = phoneCountryModel,
            showCountryPicker = false,
        )
        val phoneNumberValid = isPhoneValid(_uiState.value.phoneNumber ?: "")
        _uiState.value = _uiState.value.copy(
            isPhoneValid = phoneNumberValid,
        )
    }

    /**
     * Tries the input as typed, then with the country's dialing code prefixed. With a phoneCode of
     * 33, "612345678" is also tried as "+33612345678". Returns false when no country is selected.
     */
    private fun isPhoneValid(phoneNumberString: String) = with(_uiState.value.phoneCountryModel) {
        this?.let {
            phoneUtils.isContactPhoneNumberValid(it,
                phoneNumberString,) ||
                    phoneUtils.isContactPhoneNumberValid(it,
                        "+${it.phoneCode}$phoneNumberString",)
        } ?: false
    }

    fun checkAccountAvailability() {
        val isRegisterMode = _uiState.value.isRegisterMode == true

        userTrackingRepo.trackClickNavigation(
            if (isRegisterMode) Page.IdentifierRegister else Page.IdentifierLogin,
            "continuer",
        )

        // The second lambda passed to launchApiRequest clears this flag again.
        _uiState.value = _uiState.value.copy(isValidating = true)

        val origin = _uiState.value.origin
        val isPhoneInput = _uiState.value.isPhoneInput == true

        // The phone number takes precedence over the email. updateIdentifier and
        // onCredentialManagerEvent keep at most one of them non-null, so this is the current
        // input, or null once the input is shorter than five characters.
        val identifier = _uiState.value.phoneNumber ?: _uiState.value.email

        viewModelScope.launchApiRequest("checkUserIdentifierRegistration", {
            Timber.w(it, "Account availability check error")
            when (it) {
                is AccountException -> {
                    // An already registered identifier arrives as an AccountException carrying one
                    // of these codes and leads to the password screen rather than to an error
                    // message.
                    if (
                        it.errors.contains("EMAIL_LOGIN_ALREADY_IN_USE") ||
                        it.errors.contains("PHONE_LOGIN_ALREADY_IN_USE")
                    ) {
                        val bundle = Bundle()
                        bundle.putString("login_identifier", identifier)
                        val credentialManagerPassword = _uiState.value.credentialManagerPassword
                        // The stored password is forwarded only when the credential manager user
                        // id equals the identifier being checked, so editing the field after a
                        // prefill drops the password.
                        if (_uiState.value.credentialManagerUserId == identifier && credentialManagerPassword != null) {
                            bundle.putString("login_password", credentialManagerPassword)
                        }
                        bundle.putParcelable("login_origin", origin)
                        bundle.putBoolean("login_register", false)
                        bundle.putString("login_redirection", _uiState.value.redirectionPath)
                        bundle.putBundle("login_redirection_params", _uiState.value.redirectionParams)
                        deepLinkManager.navigate("login_password", bundle)
                    } else {
                        // Other account errors are converted to display strings for the login page
                        // context and shown one per line.
                        val errors =
                            it.displayableErrors(context, ContextPageError.ACCOUNT_LOGIN)
                        _uiState.value = _uiState.value.copy(
                            errorMessage = errors.joinToString(separator = "\n"),
                        )
                    }
                }
                else -> {
                    // Non-account failures go through the shared HTTP error handler, which
                    // supplies the message for the inline error.
                    httpErrorManager.handleError(it) { _, message ->
                        _uiState.value =
                            _uiState.value.copy(errorMessage = message)
                    }
                }
            }
        }, {
            _uiState.value = _uiState.value.copy(isValidating = false)
        }) {
            val phoneCountryModel = _uiState.value.phoneCountryModel
            val email = if (isPhoneInput.not()) identifier else null
            // Phone numbers are checked in international form built from the selected country. If
            // formatting yields null, an empty string is sent instead of null.
            val phoneNumberForCheck =
                if (isPhoneInput && phoneCountryModel != null) {
                    phoneUtils.formatInternationalNumber(identifier, phoneCountryModel) ?: ""
                } else {
                    null
                }
            // A taken identifier surfaces as the AccountException handled in the error callback,
            // so reaching the next step means no account matched.
            userRepo.checkUserIdentifierRegistration(email, phoneNumberForCheck)

            // The identifier is free: go on with the registration
            withContext(Dispatchers.Main) {
                // Two-step flow: the first free result switches the screen into register mode, and
                // pressing continue again in register mode navigates to registration with the
                // identifier.
                if (isRegisterMode) {
                    val bundle = Bundle()
                    bundle.putString("login_identifier", identifier)
                    bundle.putParcelable("login_origin", origin)
                    bundle.putBoolean("login_register", true)
                    deepLinkManager.navigate("register", bundle)
                } else {
                    _uiState.value = _uiState.value.copy(isRegisterMode = true)
                }
            }
        }
    }

    /**
     * Both conditions must hold: the device can authenticate, and a biometric setup exists for
     * this particular login id.
     */
    private fun canLoginWithBiometrics(userLoginId: String) = with(userRepo) {
        canAuthenticate && isBiometricReadyToUseForMail(userLoginId)
    }

    /**
     * Biometric login is chosen only when a decryption cipher, the last login id and biometric
     * readiness are all present. Otherwise the credential manager is queried, and the same
     * fallback happens when the prompt ends in an error.
     */
    private fun preLoadInputs(activity: FragmentActivity) {
        val cipher = userRepo.cipherForDecryption
        val userLoginId = userRepo.lastUserLoginId
        return if (cipher != null && userLoginId != null && canLoginWithBiometrics(userLoginId)) {
            showBiometricPrompt(
                activity,
                cipher,
                context.getString(R.string.finger_print_prompt_title),
                context.getString(R.string.finger_print_prompt_message),
                userLoginId,
            )
        } else {
            readFromCredentialManager()
        }
    }

    private fun showBiometricPrompt(
        activity: FragmentActivity,
        cipher: Cipher,
        title: String,
        message: String,
        userLoginId: String,
    ) {
        if (!biometricPromptAlreadyShown.value) {
            biometricPromptAlreadyShown.value = true
            // The main executor delivers the callbacks on the main thread, where they update state
            // and start requests.
            val executor = ContextCompat.getMainExecutor(context)
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(message)
                .setNegativeButtonText(context.getString(R.string.cancel))
                .setConfirmationRequired(false)
                .build()

            val biometricPrompt = BiometricPrompt(
                activity,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // The negative button also ends here, so cancelling the prompt falls back to
                    // the credential manager. The fallback runs at most once because of its own
                    // guard.
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence,
                    ) {
                        super.onAuthenticationError(errorCode, errString)

                        readFromCredentialManager()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Decryption uses the cipher unlocked by this authentication. If the
                        // result carries no crypto object or cipher, nothing further happens.
                        result.cryptoObject?.cipher?.let { decryptCredentials(it, userLoginId) }
                    }

                    // An unrecognised biometric leaves the prompt open for another try, so the
                    // only action here is logging.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Timber.e("onAuthenticationFailed")
                    }
                },
            )

            // Wrapping the cipher in a CryptoObject ties its use to a successful authentication,
            // and onAuthenticationSucceeded reads it back from the result.
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    private fun decryptCredentials(
        cipher: Cipher,
        userLoginId: String,
    ) {
        // The pair holds the login identifier and the password, passed in that order to
        // loginWithPassword. A null result shows the decrypt error instead.
        val credentialsPair = userRepo.decryptPassword(cipher, userLoginId)
        credentialsPair?.let { loginWithPassword(it.first, it.second) }
            ?: run {
                _uiState.value =
                    _uiState.value.copy(errorMessage = context.getString(R.string.finger_print_decrypt_error))
            }
    }

    /**
     * The credentials come back as an AppEvent.CredentialManager collected in appEvent, which
     * calls onCredentialManagerEvent.
     */
    private fun readFromCredentialManager() {
        if (alreadyReadFromCredentialManager.value.not()) {
            alreadyReadFromCredentialManager.value = true
            deepLinkManager.readFromCredentialManager()
        }
    }

    /**
     * A username that parses as a phone number, with France as the default region, is shown in
     * national form under the country found from its country code. Any other username is stored as
     * the email and flagged valid without checking. For example, a parsed number with country code
     * 33 selects the country whose prefix is 33.
     */
    fun onCredentialManagerEvent(
        userName: String,
        password: String?,
    ) {
        val phoneNumber = asPhoneNumber(userName, countryUtils.FRANCE)
        // This must match what checkAccountAvailability later reads as the identifier, which is
        // the national form for phones or the raw username, otherwise the saved password is not
        // forwarded.
        val localNumber = phoneNumber?.let { it.formatNationalNumber() } ?: userName

        _uiState.value = _uiState.value.copy(
            isPhoneInput = phoneNumber != null,
            phoneCountryModel = if (phoneNumber != null) countryUtils.getCountryByPrefix(phoneNumber.countryCode) else _uiState.value.phoneCountryModel,
            phoneNumber = if (phoneNumber != null) phoneNumber.formatNationalNumber() else null,
            isPhoneValid = phoneNumber != null,
            email = if (phoneNumber == null) userName else null,
            isEmailValid = phoneNumber == null,
            credentialManagerUserId = localNumber,
            credentialManagerPassword = password,
        )
    }

    private fun asPhoneNumber(
        username: String,
        defaultCountry: CountryModel = countryUtils.FRANCE,
    ): Phonenumber.PhoneNumber? {
        // Strings that fail hasOnlyNumbers return null without any parsing attempt.
        return if (hasOnlyNumbers(username)) {
            phoneUtils.parsePhoneNumberNoError(username, defaultCountry)
        } else {
            null
        }
    }

    private fun handleJaltaLiaError(
        t: Throwable,
        username: String? = null,
    ) {
        // Delegates to the shared extension with three callbacks: one shows an inline message, one
        // shows a dialog, and one acts on the dialog choice. username prefills the forgot-password
        // screen and is null for social logins.
        return t.handleJaltaLiaError(
            context,
            httpErrorManager,
            errorHandler,
            { errorMessage ->
                _uiState.value =
                    _uiState.value.copy(
                        errorMessage = errorMessage,
                    )
            },
            { alertDialogData ->
                _uiState.value =
                    _uiState.value.copy(alertDialogData = alertDialogData)
            },
            { forgotPassword ->
                _uiState.value = _uiState.value.copy(alertDialogData = null)
                if (forgotPassword) {
                    val origin = _uiState.value.origin
                    val bundle = Bundle()
                    bundle.putString("login_identifier", username)
                    bundle.putParcelable("login_origin", origin)
                    deepLinkManager.navigate("forgot_password", bundle)
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call. FLAG_ACTIVITY_NEW_TASK is set because the injected Context is not
                    // necessarily an Activity.
                    Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:3011")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(this)
                    }
                }
            },
        )
    }

    /**
     * The dialog stays visible while alertDialogData is non-null, so the action must clear it, as
     * abortLoginWorkflow's action does.
     */
    @Suppress("SameParameterValue")
    private fun showAlertDialog(
        title: String,
        message: String,
        labelNegative: String?,
        labelPositive: String,
        action: () -> Unit,
    ) {
        _uiState.value =
            _uiState.value.copy(
                alertDialogData = AlertDialogData(
                    title,
                    message,
                    labelNegative,
                    labelPositive,
                    action,
                ),
            )
    }

    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(alertDialogData = null)
    }

    /**
     * Opens the in-app webview on the given URL through the deep link navigator.
     */
    fun redirectWebView(url: String) {
        deepLinkManager.navigate("webview", Bundle().apply {
            putString("webview_url", url)
        })
    }

    /**
     * The three social logins differ only in provider name, tracking labels and request tag. Each
     * clears tempAuth and stores the provider, which onActivityResult reads back once the
     * provider's flow returns.
     */
    fun socialLoginGoogle(activity: Activity) {
        userRepo.tempAuth = null
        userTrackingRepo.sendAppsFlyerLogin()
        userTrackingRepo.trackCSQScreen("Login", "Ecran Social Login - Google", true)
        userTrackingRepo.trackClickNavigation(
            Page.IdentifierLogin,
            "se_connecter",
            label = "social_connect_google",
            action = "mon_compte",
        )
        _uiState.value = _uiState.value.copy(socialLoginProvider = "google")
        viewModelScope.launchApiRequest("socialLoginWithGoogle", { handleError(it) }) {
            jaltaLiaRepo.loginWithProvider("google", "home", activity)
        }
    }

    fun socialLoginPaypal(activity: Activity) {
        userRepo.tempAuth = null
        userTrackingRepo.sendAppsFlyerLogin()
        userTrackingRepo.trackCSQScreen("Login", "Ecran Social Login - Paypal", true)
        userTrackingRepo.trackClickNavigation(
            Page.IdentifierLogin,
            "se_connecter",
            label = "social_connect_paypal",
            action = "mon_compte",
        )
        _uiState.value = _uiState.value.copy(socialLoginProvider = PROVIDER_PAYPAL)
        viewModelScope.launchApiRequest("socialLoginWithPayPal", { handleError(it) }) {
            jaltaLiaRepo.loginWithProvider(PROVIDER_PAYPAL, "home", activity)
        }
    }

    fun socialLoginBConnect(activity: Activity) {
        userRepo.tempAuth = null
        userTrackingRepo.sendAppsFlyerLogin()
        userTrackingRepo.trackCSQScreen("Login", "Ecran Social Login - BConnect", true)
        userTrackingRepo.trackClickNavigation(
            Page.IdentifierLogin,
            "se_connecter",
            label = "social_connect_bconnect",
            action = "mon_compte",
        )
        _uiState.value = _uiState.value.copy(socialLoginProvider = PROVIDER_BCONNECT)
        viewModelScope.launchApiRequest("socialLoginWithBConnect", { handleError(it) }) {
            jaltaLiaRepo.loginWithProvider(PROVIDER_BCONNECT, "home", activity)
        }
    }

    /**
     * Shared error path for the social logins: the HTTP error manager supplies the inline error
     * message.
     */
    private fun handleError(it: Throwable) {
        httpErrorManager.handleError(it) { _, message ->
            _uiState.value = _uiState.value.copy(errorMessage = message)
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Failures go through handleJaltaLiaError without a username, so its forgot-password
        // choice opens with no prefilled identifier.
        viewModelScope.launchApiRequest("onActivityResult", { t -> handleJaltaLiaError(t) }, {
            _uiState.value = _uiState.value.copy(isValidating = false)
        }) {
            try {
                val authToken = jaltaLiaRepo.onActivityResult(requestCode, resultCode, data, "home")

                // A token without a refresh token aborts with the disconnect dialog, which leads
                // back home, instead of fetching the profile.
                if (authToken.refreshToken == null) {
                    val err = IllegalStateException()
                    Timber.e(err, "no refresh token from R5")
                    withContext(Dispatchers.Main) { abortLoginWorkflow() }
                } else {
                    // The spinner starts only once a usable token exists, not when the social
                    // login button is pressed.
                    withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(isValidating = true) }

                    // Empty when no social login was started from this ViewModel.
                    val socialLoginProvider = _uiState.value.socialLoginProvider.orEmpty()
                    fetchAndCheckProfile(
                        credentials = Credentials("", "", false, CredentialsType.SOCIAL),
                        token = authToken,
                        origin = null,
                        isBiometricAuthentication = false,
                        socialLoginProvider = socialLoginProvider,
                    )
                }
            } catch (e: JaltaLiaError) {
                // Activity results that belong to no social provider flow also arrive here through
                // app events. The SDK rejects their request code with this exact message, so that
                // case is logged and dropped. Any other JaltaLiaError is rethrown to the error
                // callback.
                if (e.message == "No provider found for this requestCode: $requestCode") {
                    Timber.i(e, "choked R5 exception")
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Shows an OK-only dialog whose action clears the dialog before navigating home.
     */
    internal fun abortLoginWorkflow() {
        showAlertDialog(
            context.getString(R.string.error_happened),
            context.getString(R.string.on_disconnected),
            null,
            context.getString(R.string.ok),
        ) {
            _uiState.value = _uiState.value.copy(alertDialogData = null)
            deepLinkManager.navigate("home")
        }
    }

    /**
     * In this class it is only reached after a successful biometric decrypt. isPhoneNumber and
     * countryCode come from the current screen state, not from the decrypted identifier, and the
     * password is sent with the generated credentials.id.
     */
    private fun loginWithPassword(
        identifier: String,
        password: String,
    ) {
        userTrackingRepo.sendAppsFlyerLogin()
        _uiState.value = _uiState.value.copy(isValidating = true)

        viewModelScope.launchApiRequest(
            "loginWithPassword",
            { t ->
                Timber.w(t, "Signin Failure")
                handleJaltaLiaError(t, identifier)
            },
            { _uiState.value = _uiState.value.copy(isValidating = false) },
        ) {
            userRepo.tempAuth = null
            val credentials = loginWorkflowManager.generateCredentials(
                identifier = identifier,
                password = password,
                isRegister = false,
                isPhoneNumber = _uiState.value.isPhoneInput == true,
                countryCode = _uiState.value.phoneCountryModel?.countryCode,
            )
            val token = jaltaLiaRepo.loginWithPassword(
                credentials.id,
                password,
            )

            fetchAndCheckProfile(
                credentials = credentials,
                token = token,
                origin = AuthOrigin.NORMAL,
                isBiometricAuthentication = true,
            )
        }
    }

    @Suppress("SameParameterValue")
    private suspend fun fetchAndCheckProfile(
        credentials: Credentials,
        token: AuthToken,
        origin: AuthOrigin?,
        isBiometricAuthentication: Boolean,
        socialLoginProvider: String? = null,
    ) {
        // Flush the cached home header
        GetHomeHeaderUseCase.headerCache = null

        // Clearing the header cache first means the next home screen load does not reuse the
        // previous user's header.
        val finished = userRepo.fetchAndCheckProfile(
            credentials,
            token,
            origin,
            cartRepo,
            userTrackingRepo,
            socialLoginProvider,
        ).isFinished()
        // Copies the redirection given to init into the finished result, so the next workflow step
        // receives it.
        finished.redirectionPath = _uiState.value.redirectionPath
        finished.redirectionParams = _uiState.value.redirectionParams

        // The workflow step is handed viewModelScope and runs on the main thread, since it may
        // navigate or show UI.
        withContext(Dispatchers.Main) {
            loginWorkflowManager.nextStepInLoginWorkflow(
                finished,
                viewModelScope,
                isBiometricAuthentication,
            )
        }
    }

    /**
     * Does not return while collectAppEventUseCase keeps collecting. Only credential manager and
     * activity result events are handled, and every other event is ignored.
     */
    suspend fun appEvent() {
        collectAppEventUseCase { appEvent ->
            when (appEvent) {
                is AppEvent.CredentialManager -> {
                    onCredentialManagerEvent(appEvent.userName, appEvent.password)
                }
                is AppEvent.ActivityResultEvent -> {
                    onActivityResult(
                        appEvent.requestCode,
                        appEvent.resultCode,
                        appEvent.dataIntent,
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Provider names passed to loginWithProvider and stored as socialLoginProvider; Google uses an
     * inline literal instead.
     */
    companion object {
        const val PROVIDER_BCONNECT = "bconnect"
        const val PROVIDER_PAYPAL = "paypal"
    }
}
