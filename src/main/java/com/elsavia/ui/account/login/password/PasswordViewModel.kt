/*
 * Runs the password step of sign-in and sign-up. It keeps a PasswordUiState flow for the screen to
 * observe, checks passwords while registering, and performs the password login. init must run
 * first, because it stores the activity and builds the lateinit jaltaLiaRepo that
 * loginWithPassword uses. A login goes through a local cool-down counter, then the repo login,
 * then fetchAndCheckProfile, which may show a one-time biometric enrolment prompt before nextStep
 * hands the workflow to loginWorkflowManager. Failures become UI state through
 * handleJaltaLiaError, and all navigation goes through deepLinkManager routes.
 */
package com.elsavia.ui.account.login.password

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.SecureUtils
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.ui.account.login.handleJaltaLiaError
import com.elsavia.data.utils.launchComputationRequest
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Collaborators come from Koin through inject(), so they resolve lazily on first access rather
 * than at construction.
 */
class PasswordViewModel : ViewModel(), KoinComponent {
    companion object {
        /**
         * Attempts counted since the last reset; the attempt that pushes the count past this value
         * starts a cool-down.
         */
        private const val LOGIN_ATTEMPTS_BEFORE_COOL_DOWN = 5
        /**
         * Cool-down length in milliseconds (20 s), compared against System.currentTimeMillis().
         */
        private const val COOL_DOWN_DURATION = 20000L
    }

    /**
     * Internal mutable source of truth; every change replaces the whole state via copy() so
     * collectors of uiState see a new value.
     */
    internal val _uiState = MutableStateFlow(PasswordUiState())
    val uiState: StateFlow<PasswordUiState> = _uiState

    private lateinit var jaltaLiaRepo: DedicatedJaltaLiaRepo
    internal val context: Context by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    internal val userRepo: UserRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val cartRepo: CartRepo by inject()
    internal val deepLinkManager: DeepLinkManager by inject()
    private val loginWorkflowManager: LoginWorkflowManager by inject()
    private val installRepo: InstallationManager by inject()
    /**
     * Set in init and used only to host the BiometricPrompt; when it is null, fetchAndCheckProfile
     * skips the prompt and moves on.
     */
    internal var activity: FragmentActivity? = null
    /**
     * True when init received both an identifier and a password, in which case the credential is
     * not saved to the credential manager again after login.
     */
    internal val isCredentialManagerUsed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Once true, it stays true for the life of this ViewModel, so the biometric enrolment offer
     * appears at most once.
     */
    private val biometricPromptAlreadyShown: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Counts login attempts that reached the cool-down check; it is reset to 0 only when a
     * cool-down starts.
     */
    private var loginAttempts = 0
    /**
     * Starts at 0, so the first cool-down check passes because the elapsed time is huge.
     */
    private var coolDownStartTime: Long = 0L

    fun init(
        activity: FragmentActivity,
        identifier: String?,
        password: String?,
        origin: AuthOrigin?,
        isRegisterMode: Boolean,
        redirectionParams: Bundle?,
        redirectionPath: String?
    ) {
        userTrackingRepo.trackScreenView(
            if (isRegisterMode) Page.PasswordRegister else Page.PasswordLogin
        )
        userTrackingRepo.trackCSQScreen(
            "Login",
            if (isRegisterMode) "Inscription - MDP" else "Ecran identification - connexion - MDP",
            true
        )
        this.activity = activity
        // Must be built here before loginWithPassword runs; otherwise, reading the lateinit
        // property throws UninitializedPropertyAccessException.
        jaltaLiaRepo =
            DedicatedJaltaLiaRepo(context, cartRepo, environmentManager, activity)

        _uiState.value = _uiState.value.copy(
            identifier = identifier,
            origin = origin,
            password = password,
            isPhoneIdentifier = loginWorkflowManager.isPhoneIdentifier(identifier ?: ""),
            isRegisterMode = isRegisterMode,
            redirectionParams = redirectionParams,
            redirectionPath = redirectionPath,
        )
        isCredentialManagerUsed.value = identifier != null && password != null
    }

    fun close() {
        if (installRepo.shouldSkipOnboarding) {
            deepLinkManager.navigate("home")
        } else {
            deepLinkManager.navigate("onboarding")
        }
    }

    fun updatePassword(
        password: String,
    ) {
        // Only registration needs strength scoring and validity, so in login mode the password is
        // simply stored.
        if (_uiState.value.isRegisterMode) {
            viewModelScope.launchComputationRequest("updatePassword") {
                // Scoring runs inside launchComputationRequest, and the result is published back
                // on Dispatchers.Main.
                val strength = SecureUtils.checkPasswordStrength(password)
                val isStrongPass = strength >= 2
                val isPasswordValid =
                    password.length >= 8 && isStrongPass && _uiState.value.passwordConfirm == password
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        password = password,
                        passwordStrength = strength,
                        isPasswordValid = isPasswordValid,
                    )
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(
                password = password
            )
        }

    }

    fun updatePasswordConfirm(passwordConfirm: String) {
        // Outside register mode the confirmation never blocks validity and never yields an error
        // message.
        val pwdOk: Boolean =
            !_uiState.value.isRegisterMode || _uiState.value.password == passwordConfirm
        // Reuses the strength stored by updatePassword; while that is still null (for example,
        // before the background scoring has published), the form is reported invalid.
        val valid: Boolean =
            (_uiState.value.password?.length
                ?: 0) >= 8 && _uiState.value.passwordStrength != null && _uiState.value.passwordStrength!! >= 2 && pwdOk
        val pwdErrorConfirm =
            if (!pwdOk) context.getString(com.elsavia.core.R.string.password_confirm_error) else null

        _uiState.value = _uiState.value.copy(
            isPasswordValid = valid,
            passwordConfirm = passwordConfirm,
            passwordConfirmError = pwdErrorConfirm
        )
    }

    fun redirectPasswordReset() {
        userTrackingRepo.trackClickNavigation(
            Page.PasswordLogin,
            "reinitialiser_mot_de_passe"
        )
        val origin = _uiState.value.origin
        val isCheckout = origin is AuthOrigin.CHECKOUT
        val navPage = if (isCheckout) Page.SignInCheckout else Page.SignInStandard
        userTrackingRepo.trackClickNavigation(
            navPage,
            if (isCheckout) "tunnel" else "hors_tunnel",
            null,
            "login",
            "mot_de_passe_oublie"
        )

        val identifier = _uiState.value.identifier
        val bundle = Bundle().apply {
            this.putString("login_identifier", identifier)
            this.putParcelable("login_origin", origin)
        }
        deepLinkManager.navigate("reset_password", bundle)
    }

    fun loginWithPassword() {
        // During the 20 s after a cool-down starts, each press only shows the dialog and does not
        // touch the counter.
        if (System.currentTimeMillis() - coolDownStartTime < COOL_DOWN_DURATION) {
            showCoolDownDialog()
            return
        }

        // With a limit of 5, presses 1 to 5 proceed; press 6 raises the count to 6, resets it to
        // 0, starts the cool-down and is itself blocked, so the next allowed press counts as 1
        // again.
        if (++loginAttempts > LOGIN_ATTEMPTS_BEFORE_COOL_DOWN) {
            loginAttempts = 0
            coolDownStartTime = System.currentTimeMillis()
            showCoolDownDialog()
            return
        }

        userTrackingRepo.trackClickNavigation(Page.PasswordLogin, "continuer")
        userTrackingRepo.sendAppsFlyerLogin()
        // isValidating stays true until finalBlock clears it, whether the request succeeds or
        // fails.
        _uiState.value = _uiState.value.copy(isValidating = true)
        viewModelScope.launchApiRequest(
            coroutineName = "loginWithPassword",
            exceptionBlock = {
                Timber.w(it, "Signin Failure")
                handleJaltaLiaError(it, _uiState.value.identifier)
            },
            finalBlock = {
                _uiState.value = _uiState.value.copy(isValidating = false)
            }) {
            // Clears any earlier temporary auth before a new login starts.
            userRepo.tempAuth = null
            val creds = loginWorkflowManager.generateCredentials(
                _uiState.value.identifier ?: "",
                _uiState.value.password ?: ""
            )
            // Logs in with the id from the generated credentials but the raw password from the UI
            // state.
            val authTkn = jaltaLiaRepo.loginWithPassword(
                creds.id, _uiState.value.password ?: ""
            )
            fetchAndCheckProfile(creds, authTkn, _uiState.value.origin)
        }
    }

    private suspend fun fetchAndCheckProfile(
        creds: Credentials,
        authTkn: AuthToken,
        origin: AuthOrigin?,
        socialProvider: String? = null
    ) {
        // Clears the cached home header so that data from before the login is not reused.
        GetHomeHeaderUseCase.headerCache = null
        // next step in login workflow
        val workflow = userRepo.fetchAndCheckProfile(
            creds, authTkn, origin, cartRepo,
            userTrackingRepo, socialProvider
        )
        // A checkout origin always redirects to "cart"; any other origin keeps the redirection
        // path and params from init.
        val loginWorkflowFinish = workflow.copy(
            redirectionPath = if (origin == AuthOrigin.CHECKOUT) "cart" else _uiState.value.redirectionPath,
            redirectionParams = _uiState.value.redirectionParams
        ).isFinished()

            // Switches to Main because the biometric prompt and the credential manager work with
            // the activity.
            withContext(Dispatchers.Main) {
                // Save the credential to Android Password Manager.
                if( creds.isElsavia() ) {
                    // The offer is made only if the device can authenticate, this id has no
                    // biometric login set up yet, the offer was not shown before, and this is not
                    // a social login. Otherwise the workflow proceeds at once.
                    if (userRepo.canAuthenticate && !userRepo.isBiometricReadyToUseForMail(creds.id) && socialProvider == null && !biometricPromptAlreadyShown.value) {
                        // Offer to enable biometric login for this account
                        userRepo.cipherForEncryption?.let { cipher ->
                            activity?.let { fragmentActivity ->
                                showBiometricPrompt(
                                    activity = fragmentActivity,
                                    cipher = cipher,
                                    title = context.getString(com.elsavia.core.R.string.finger_print_prompt_suggestion_title),
                                    message = context.getString(com.elsavia.core.R.string.finger_print_prompt_suggestion_message),
                                    userLoginId = creds.id,
                                    password = creds.password,
                                    workflow = loginWorkflowFinish
                                )
                            }
                        } ?: nextStep(loginWorkflowFinish)
                    } else {
                        // Taken when biometric enrolment is not offered: the device cannot
                        // authenticate, the id already has biometric login, this is a social
                        // login, or the offer was already shown.
                        nextStep(loginWorkflowFinish)
                    }
                    // Runs after the biometric branch, whichever way that branch went, so saving
                    // the credential does not wait for the prompt.
                    if (!isCredentialManagerUsed.value) {
                        deepLinkManager.saveToCredentialManager(creds.id, creds.password)
                    }
                } else {
                    // Credentials that fail the check above skip both the biometric offer and the
                    // credential-manager save.
                    nextStep(loginWorkflowFinish)
                }
            }
    }

    /**
     * The cipher goes into a CryptoObject, and only the cipher returned on success is used to
     * encrypt the password, so enrolment needs a real biometric authentication.
     */
    internal fun showBiometricPrompt(
        activity: FragmentActivity,
        cipher: Cipher,
        title: String,
        message: String,
        userLoginId: String,
        password: String,
        workflow: LoginWorkflow
    ) {
        // A second call, for example from a later login in the same ViewModel, does nothing at
        // all, including calling nextStep.
        if(!biometricPromptAlreadyShown.value) {
            biometricPromptAlreadyShown.value = true
            // Callbacks run on the main thread, so nextStep is triggered from Main.
            val executor: Executor = ContextCompat.getMainExecutor(context)
            val biometricPrompt = BiometricPrompt(
                activity, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        // BiometricPrompt also reports a tap on the negative button as an error,
                        // so declining enrolment still continues the workflow, without biometric.
                        super.onAuthenticationError(errorCode, errString)
                        nextStep(workflow)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // If the result carries no cipher, nothing is encrypted and nextStep is
                        // not called from here.
                        result.cryptoObject?.cipher?.let { auth ->
                            userRepo.encryptPassword(
                                auth,
                                userLoginId,
                                password
                            ) //encrypt the entered password
                            nextStep(workflow, true) //Go to next step in the Login workflow
                        }
                    }

                    // A failed match does not close the prompt, so the user can retry; only error
                    // or success lead on.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        //Failure Message
                        Timber.e("onAuthenticationFailed")
                    }
                })
            // A negative button text is required when device-credential fallback is not allowed;
            // setConfirmationRequired(false) lets a passive biometric succeed without an extra
            // tap.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(message)
                .setNegativeButtonText(context.getString(com.elsavia.core.R.string.cancel))
                .setConfirmationRequired(false)
                .build()
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    /**
     * Passes viewModelScope so the manager's follow-up work is cancelled when this ViewModel is
     * cleared.
     */
    internal fun nextStep(workflow: LoginWorkflow, isBiometricAuth: Boolean = false) {
        loginWorkflowManager.nextStepInLoginWorkflow(
            workflow,
            viewModelScope,
            isBiometricAuth
        )
    }

    fun redirectAccountCreationForm() {
        userTrackingRepo.trackClickNavigation(
            Page.PasswordRegister,
            "continuer"
        )
        // pass on the authentication state
        val identifier = _uiState.value.identifier
        val password = _uiState.value.password
        val origin = _uiState.value.origin
        val redirectionPath = _uiState.value.redirectionPath
        // Carries identifier, password, origin and redirection path to the account creation route
        // under the "login_" keys.
        val bundle = Bundle().apply {
            this.putString("login_identifier", identifier)
            this.putString("login_password", password)
            this.putParcelable("login_origin", origin)
            this.putString("login_redirection", redirectionPath)
        }
        deepLinkManager.navigate("create_account", bundle)
    }

    private fun handleJaltaLiaError(
        error: Throwable,
        username: String? = null
    ) {
        // Delegates decoding to the extension function and only supplies callbacks that write into
        // the UI state or navigate.
        error.handleJaltaLiaError(
            context = context,
            httpErrorManager = httpErrorManager,
            errorHandler = errorHandler,
            onShowError = { errorMessage ->
                _uiState.value = _uiState.value.copy(errorMessage = errorMessage)
            },
            onShowAlert = { alertDialogData ->
                _uiState.value = _uiState.value.copy(alertDialogData = alertDialogData)
            },
            onConfirmAlert = { shouldResetPassword ->
                _uiState.value = _uiState.value.copy(alertDialogData = null)
                if (shouldResetPassword) {
                    val redirectionBundle = Bundle().apply {
                        this.putString("login_identifier", username)
                        this.putParcelable("login_origin", _uiState.value.origin)
                    }
                    // Uses the "forgot_password" route, not the "reset_password" route used by
                    // redirectPasswordReset.
                    deepLinkManager.navigate("forgot_password", redirectionBundle)
                } else {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // Needed because startActivity is called on the injected context rather than
                    // on an Activity.
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    callIntent.data = Uri.parse("tel:5550100")
                    context.startActivity(callIntent)
                }
            }
        )
    }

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
                onConfirm = onConfirm,
            )
        )
    }

    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(
            alertDialogData = null
        )
    }

    /**
     * Built with no cancel text, so the dialog offers only the confirm button, which just clears
     * the dialog.
     */
    private fun showCoolDownDialog() {
        showAlertDialog(
            title = context.getString(com.elsavia.core.R.string.error_login_cooldown_title),
            message = context.getString(com.elsavia.core.R.string.error_login_cooldown_message),
            cancelText = null,
            confirmText = context.getString(com.elsavia.core.R.string.ok),
            onConfirm = {
                _uiState.value = _uiState.value.copy(alertDialogData = null)
            }
        )
    }
}
