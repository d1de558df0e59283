/*
 * Drives a two-stage email code check that must pass before a profile can be edited, and publishes
 * every result as one immutable MfaUiState in a StateFlow that the UI reads. editProfile starts
 * the flow. It lists the user's MFA credentials and, based on whether the profile is verified and
 * has an email credential, opens either step 1 (email registration code) or step 2 (step-up code).
 * Each call to updateCodeNumber feeds digits in, and six digits trigger validation. A valid step 1
 * code leads into step 2, and a valid step 2 code unlocks editing. The state is replaced with
 * copy() every time, and startStepUp stores the challengeId that step 2 validation later sends
 * back.
 */
package com.elsavia.ui.account.mfa

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

open class MfaViewModel: ViewModel(), KoinComponent {
    private val jaltaLiaRepo: JaltaLiaRepo by inject()
    private val userRepo: UserRepo by inject()
    private val context: Context by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    internal val _mfaUiState = MutableStateFlow(MfaUiState())
    val mfaUiState = _mfaUiState

    /**
     * step is 1 while confirming the email registration code and 2 while confirming the step-up
     * code, and validateCodeNumber picks the repository call from it. challengeId is empty until
     * startStepUp succeeds. show and maskedContactEmail drive the code bottom sheet, and
     * codeNumberResent marks a state produced by a resend rather than a first send.
     */
    data class MfaUiState(
        val profile: UserAccountInfo? = null,
        val allowUpdate: Boolean = false,
        val isReadOnly: Boolean = true,
        val toastData: ToastData? = null,
        val requireMFA: Boolean = false,
        val show: Boolean = false,
        val animateClose: Boolean = false,
        val maskedContactEmail: String = "",
        val isProfileVerified: Boolean = false,
        val step: Int = 1,
        val codeNumber: String = "",
        val codeNumberError: String? = null,
        val codeNumberResent: Boolean = false,
        val hideKeyboard: Boolean = false,
        val showLoader: Boolean = false,
        val showSuccess: Boolean = false,
        val challengeId: String = ""
    )

    /**
     * Editing is gated only when requireMFA is set and the auth data does not report MFA as
     * enabled. A null authData counts as not enabled, so it also goes through the check. Every
     * other case unlocks editing at once.
     */
    fun editProfile(activity: Activity?) {
        if (_mfaUiState.value.requireMFA &&
            userRepo.authData?.isMFAEnabled() != true
        ) {
            // The verified flag comes from the cached profile, not from the credential response.
            // An unverified profile registers an email first (step 1). A verified profile without
            // any email credential registers but skips the code and goes straight to step-up. A
            // verified profile with an email credential goes directly to step 2.
            viewModelScope.launchApiRequest(
                coroutineName = "listMfaCredentials",
                executableBlock = {
                    val isProfileVerified = _mfaUiState.value.profile?.isVerified == true
                    Timber.d("MFA - Profile verified : $isProfileVerified")
                    val response = jaltaLiaRepo.listMfaCredentials(userRepo)!!
                    Timber.d("MFA - Profile has MFA credential : ${response.credentials.firstOrNull { it.email != null } != null}")

                    if (!isProfileVerified) {
                        startMFAEmailRegistration(activity)
                    } else if (response.credentials.firstOrNull { it.email != null } == null) {
                        startMFAEmailRegistration(activity, skipCodeVerification = true)
                    } else {
                        startStepUp(isProfileVerified = true, step = 2, activity = activity)
                    }
                },
                exceptionBlock = { error ->
                    Timber.w(error, "Error while starting MFA email registration")
                    _mfaUiState.value = _mfaUiState.value.copy(
                        toastData = ToastData(
                            ToastType.Error,
                            ToastDuration.Short,
                            message = context.getString(com.elsavia.core.R.string.error_authentication)
                        )
                    )
                }
            )
        } else {
            Timber.d("MFA - Profile is allowed to update")
            // isReadOnly stays true unless the profile's company reports canBeUpdated(), so a
            // missing profile or company leaves the form read-only even though allowUpdate is
            // true.
            _mfaUiState.value = _mfaUiState.value.copy(
                allowUpdate = true,
                isReadOnly = !(_mfaUiState.value.profile?.company?.canBeUpdated() == true)
            )
        }
    }

    /**
     * Input is ignored entirely without an Activity, because step 2 validation passes it to
     * endStepUp. Reaching exactly 6 characters hides the keyboard and submits. For example,
     * "12345" only stores the text, while "123456" also starts validation.
     */
    fun updateCodeNumber(codeNumber: String, activity: Activity?) {
        if (activity != null) {
            _mfaUiState.value =
                _mfaUiState.value.copy(codeNumber = codeNumber, hideKeyboard = codeNumber.length == 6)
            if (codeNumber.length == 6) {
                validateCodeNumber(codeNumber, activity)
            }
        }
    }

    private fun validateCodeNumber(codeNumber: String, activity: Activity) {
        // Codes shorter than six characters clear any previous error and resend flag instead of
        // calling the server.
        if (codeNumber.length < 6) {
            _mfaUiState.value = _mfaUiState.value.copy(codeNumberError = null, codeNumberResent = false)
            return
        }

        // The loader is shown before launching so the UI reacts immediately. Success and failure
        // both turn it off again.
        _mfaUiState.value = _mfaUiState.value.copy(showLoader = true)

        viewModelScope.launchApiRequest(
            coroutineName = "validateCodeNumber",
            executableBlock = {
                if (_mfaUiState.value.step == 1) {
                    Timber.d("MFA - Checking email registration code")
                    jaltaLiaRepo.verifyMFAEmailRegistration(userRepo, codeNumber)
                } else if (_mfaUiState.value.step == 2) {
                    Timber.d("MFA - Checking step-up code")
                    jaltaLiaRepo.endStepUp(userRepo, _mfaUiState.value.challengeId, codeNumber, activity)
                }

                Timber.d("MFA - Code is valid")
                val profile = userRepo.fetchProfile()
                withContext(Dispatchers.Main) {
                    _mfaUiState.value = _mfaUiState.value.copy(profile = profile?.copy(), showLoader = false, showSuccess = true)
                }
                Timber.d("MFA - Profile updated")
                delay(1000)

                withContext(Dispatchers.Main) {
                    // After step 1, the code field is cleared and a step-up is requested with
                    // isProfileVerified false. After step 2, the sheet closes and editing is
                    // unlocked with the same read-only rule as editProfile.
                    if (_mfaUiState.value.step == 1) {
                        Timber.d("MFA - Proceed to step-up")
                        _mfaUiState.value = _mfaUiState.value.copy(showSuccess = false, codeNumber = "")
                        startStepUp(isProfileVerified = false, step = 2, activity = activity)
                    } else {
                        _mfaUiState.value = _mfaUiState.value.copy(
                            allowUpdate = true,
                            isReadOnly = !(_mfaUiState.value.profile?.company?.canBeUpdated() == true),
                            toastData = null,
                            show = false
                        )
                    }
                }
            },
            exceptionBlock = { error ->
                Timber.w(error, "Error while validating MFA code number")
                val message = if (error.message == "invalid_grant") {
                    context.getString(com.elsavia.core.R.string.safe_code_error_invalid)
                } else {
                    context.getString(com.elsavia.core.R.string.safe_code_error_generic)
                }
                _mfaUiState.value =
                    _mfaUiState.value.copy(toastData = ToastData(ToastType.Error, ToastDuration.Short, message = message))
                _mfaUiState.value =
                    _mfaUiState.value.copy(codeNumberError = message, codeNumberResent = false, showLoader = false)
            }
        )
    }

    /**
     * Does nothing without an Activity. The response must carry a challengeId, and that id
     * replaces the stored one on both branches, so validation always uses the latest challenge.
     */
    fun startStepUp(isProfileVerified: Boolean, step: Int, messageConfirmation: Boolean = false, activity: Activity?) {
        if (activity == null) {
            return
        }
        viewModelScope.launchApiRequest(
            coroutineName = "startStepUp",
            executableBlock = {
                val response = jaltaLiaRepo.startStepUp(
                    userRepo,
                    activity = activity
                )!!
                Timber.d("MFA - Start step-up success")

                withContext(Dispatchers.Main) {
                    // A resend keeps the sheet and step as they are and only resets the input.
                    // Because the toast and the field reset are two separate assignments, a
                    // collector may observe either both states or only the final one.
                    if (messageConfirmation) {
                        Timber.d("MFA - Start step-up code resent confirmation toast")
                        _mfaUiState.value = _mfaUiState.value.copy(
                            toastData = ToastData(
                                ToastType.Info,
                                ToastDuration.Short,
                                message = context.getString(com.elsavia.core.R.string.reset_code_sent)
                            )
                        )
                        _mfaUiState.value = _mfaUiState.value.copy(
                            codeNumber = "",
                            codeNumberError = null,
                            codeNumberResent = true,
                            challengeId = response.challengeId
                        )
                    } else {
                        // The sheet is opened before step and challengeId are set, so for a moment
                        // the sheet may show with the previous step value.
                        Timber.d("MFA - Show step-up code verification bottom sheet")
                        showSafeBottomSheet()
                        _mfaUiState.value =
                            _mfaUiState.value.copy(
                                isProfileVerified = isProfileVerified,
                                step = step,
                                challengeId = response.challengeId
                            )
                    }
                }
            },
            exceptionBlock = { error ->
                Timber.w(error, "Error while sending MFA step-up code")
                _mfaUiState.value = _mfaUiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        ToastDuration.Short,
                        message = context.getString(com.elsavia.core.R.string.error_authentication)
                    )
                )
            }
        )
    }

    /**
     * Uses the same branching as editProfile, but asks each start method for the confirmation
     * variant so the open sheet is refreshed instead of reopened. The exception is the branch with
     * no email credential: it passes skipCodeVerification, so startStepUp opens the sheet again in
     * step 2.
     */
    fun resendSafeCode(activity: Activity?) {
        Timber.d("MFA - Resend code request")
        viewModelScope.launchApiRequest(
            coroutineName = "resendSafeCode",
            executableBlock = {
                val isProfileVerified = _mfaUiState.value.profile?.isVerified == true
                Timber.d("MFA - Profile verified : $isProfileVerified")
                val response = jaltaLiaRepo.listMfaCredentials(userRepo)!!
                Timber.d("MFA - Profile has MFA credential : ${response.credentials.firstOrNull { it.email != null } != null}")

                if (!isProfileVerified) {
                    startMFAEmailRegistration(activity, messageConfirmation = true)
                } else if (response.credentials.firstOrNull { it.email != null } == null) {
                    startMFAEmailRegistration(activity, skipCodeVerification = true)
                } else {
                    startStepUp(isProfileVerified = true, step = 2, messageConfirmation = true, activity = activity)
                }
            },
            exceptionBlock = { error ->
                Timber.w(error, "Error while resending safe code")
                _mfaUiState.value = _mfaUiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        ToastDuration.Short,
                        message = context.getString(com.elsavia.core.R.string.error_authentication)
                    )
                )
            }
        )
    }

    /**
     * skipCodeVerification takes priority over messageConfirmation. When set, the registration is
     * started and a separate step-up request is launched without ever showing the step 1 code
     * sheet.
     */
    fun startMFAEmailRegistration(activity: Activity?, messageConfirmation: Boolean = false, skipCodeVerification: Boolean = false) {
        viewModelScope.launchApiRequest(
            coroutineName = "startMFAEmailRegistration",
            executableBlock = {
                jaltaLiaRepo.startMFAEmailRegistration(userRepo)
                Timber.d("MFA - Start email registration success")

                if (skipCodeVerification) {
                    Timber.d("MFA - Skip email registration code verification")
                    startStepUp(isProfileVerified = true, step = 2, activity = activity)
                } else {
                    // Without confirmation, the sheet opens in step 1 with isProfileVerified
                    // false. With confirmation, only the toast and a cleared code field are
                    // produced, and step stays unchanged.
                    withContext(Dispatchers.Main) {
                        if (messageConfirmation) {
                            Timber.d("MFA - Start email registration code resent confirmation toast")
                            _mfaUiState.value = _mfaUiState.value.copy(
                                toastData = ToastData(
                                    ToastType.Info,
                                    ToastDuration.Short,
                                    message = context.getString(com.elsavia.core.R.string.reset_code_sent)
                                )
                            )
                            _mfaUiState.value = _mfaUiState.value.copy(
                                codeNumber = "",
                                codeNumberError = null,
                                codeNumberResent = true
                            )
                        } else {
                            Timber.d("MFA - Show email registration code verification bottom sheet")
                            showSafeBottomSheet()
                            _mfaUiState.value = _mfaUiState.value.copy(isProfileVerified = false, step = 1)
                        }
                    }
                }
            },
            exceptionBlock = { error ->
                Timber.w(error, "Error while starting MFA email registration")
                _mfaUiState.value = _mfaUiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        ToastDuration.Short,
                        message = context.getString(com.elsavia.core.R.string.error_authentication)
                    )
                )
            }
        )
    }

    /**
     * The email is masked only when it contains "@" and its local part is longer than two
     * characters. For example, the local part "abcd" becomes "a**d" and the domain is kept. Local
     * parts of one or two characters, and values with no "@", are shown unchanged. A missing
     * profile yields an empty string.
     */
    open fun showSafeBottomSheet() {
        var maskedEmail = _mfaUiState.value.profile?.contactEmail() ?: ""
        if (maskedEmail.contains("@")) {
            val emailAddress = maskedEmail.substringBefore("@")
            if (emailAddress.length > 2) {
                // Keep the first and last characters of the local part, mask the rest
                val maskedEmailAddress =
                    emailAddress.replaceRange(1, emailAddress.length - 1, "*".repeat(emailAddress.length-2))
                maskedEmail = maskedEmailAddress+"@" + maskedEmail.substringAfter("@")
            }
        }
        _mfaUiState.value =
            _mfaUiState.value.copy(
                show = true,
                maskedContactEmail = maskedEmail
            )
    }

    /**
     * Closing clears the toast and the typed code but keeps step, challengeId and any error flags.
     * These are overwritten the next time a start method opens the sheet.
     */
    fun hideSafeBottomSheet() {
        _mfaUiState.value =
            _mfaUiState.value.copy(
                toastData = null,
                show = false,
                animateClose = false,
                codeNumber = ""
            )
    }

    /**
     * Called after the toast is dismissed, so that the same toastData value is not shown again on
     * the next state emission.
     */
    fun onToastClose() {
        _mfaUiState.value = _mfaUiState.value.copy(toastData = null)
    }

    fun redirectContactUs() {
        deepLinkManager.navigate("contact")
    }
}
