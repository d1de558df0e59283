/*
 * Backs the profile identifiers screens: it loads the user profile, lets the user edit login and
 * contact email and phone, validates and saves them, changes the password and requests account
 * deletion. State lives in two flows. The inherited _mfaUiState holds the profile being edited and
 * the read-only flag, and _uiState holds the typed field values plus originalProfile, the last
 * loaded or saved copy. checkFields compares the two and depends on init having filled both first.
 * Network and computation work runs through launchApiRequest and launchComputationRequest, and
 * state writes made after a suspension are switched to Dispatchers.Main.
 */
package com.elsavia.ui.account.details.identifier

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.core.R
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.ContextPageError
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.ui.account.mfa.MfaViewModel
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

/**
 * Extends MfaViewModel, which supplies _mfaUiState and the apply helpers called below. Koin's
 * inject() delegates are lazy, so each collaborator is resolved on first access rather than when
 * the view model is built.
 */
class ProfileIdentifierViewModel :
    MfaViewModel(),
    KoinComponent {
    /**
     * Internal rather than private, so code elsewhere in the same module can reach it.
     */
    internal val context: Context by inject()
    private val userRepo: UserRepo by inject()
    private val jaltaLiaRepo: JaltaLiaRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    internal val deepLinkManager: DeepLinkManager by inject()
    internal val countryUtils: CountryUtils by inject()
    internal val phoneUtils: PhoneNumberUtil by inject()
    private val errorHandler: JaltaLiaErrorManager by inject()
    private val httpErrorManager: HttpErrorManager by inject()
    private val tracking: UserTrackingRepo by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()
    /**
     * Every update below replaces the whole value with copy() built from the current value. Two
     * writes in a row, as in updateProfile's exceptionBlock, therefore each build on the one
     * before. uiState exposes the same flow read-only.
     */
    internal val _uiState = MutableStateFlow(ProfileIdentifierUiState())
    val uiState: StateFlow<ProfileIdentifierUiState> = _uiState

    /**
     * Resets the state to its defaults before launching the load, so edits left from an earlier
     * visit are dropped. The page is registered at the end of this method without waiting for the
     * load, because launching does not block.
     */
    fun init() {
        _uiState.value = ProfileIdentifierUiState()

        // Only a failure sets ERROR. apiState becomes IDLE only when the profile has been read.
        viewModelScope.launchApiRequest(
            "loadProfile",
            exceptionBlock = {
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.ERROR,
                    )
            },
        ) {
            // Both reads finish before any state is touched, so the UI never sees a profile
            // without its matching requireMFA flag.
            val profile = userRepo.fetchProfile()
            val isMFAMandatory = userRepo.isMFAMandatory()
            withContext(Dispatchers.Main) {
                _mfaUiState.value = _mfaUiState.value.copy(profile = profile, requireMFA = isMFAMandatory)
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        originalProfile = profile,
                        contactEmail = profile?.contactEmail() ?: profile?.loginEmail(),
                        contactPhoneNumber = profile?.contactPhoneNumber() ?: profile?.loginPhoneNumber(),
                        loginEmail = profile?.loginEmail(),
                        loginPhoneNumber = profile?.loginPhoneNumber(),
                    )
            }
            // With mandatory MFA, the profile can only be edited once MFA is enabled
            if (isMFAMandatory && !(userRepo.authData?.isMFAEnabled() ?: false)) return@launchApiRequest

            // From here on, the profile passed the MFA gate. When the gate returns early,
            // applyReadOnly is never called.
            Timber.d("MFA - Profile is allowed to update")
            // False when the profile, its company or canBeUpdated() is missing or false. Read-only
            // is passed as the negation, so only a company that can be updated leaves the form
            // editable.
            val isProEligible = profile?.company?.canBeUpdated() ?: false
            withContext(Dispatchers.Main) {
                applyReadOnly(this@ProfileIdentifierViewModel, !isProEligible)
            }
        }
        setCurrentPageUseCase(Page.ProfileHome())
    }

    /**
     * Forwards a click event to the tracking repository unchanged.
     */
    fun trackClickNavigation(
        source: Page,
        clickName: String,
    ) {
        trackingRepo.trackClickNavigation(source, clickName)
    }

    /**
     * Sends three events for the home page: a standard screen view through trackScreenView, a
     * Prividex view and a CSQ screen label.
     */
    fun trackScreenViewIdentifier() {
        trackScreenView(Page.ProfileHome())
        trackingRepo.trackPrividexScreenView(Page.ProfileHome())
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes identifiants")
    }

    /**
     * Tracks the screen, records the edit action type in state, then navigates. onClickPhone and
     * onClickPassword follow the same sequence and differ only in page, label, action type and
     * route.
     */
    fun onClickEmail() {
        trackScreenView(Page.ProfileEmail())
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes identifiants - Email")
        _uiState.value =
            _uiState.value.copy(
                profileActionType = ProfileActionType.EDIT_EMAIL,
            )
        deepLinkManager.navigate("profile_details_identifier_email")
    }

    fun onClickPhone() {
        trackScreenView(Page.ProfilePhone())
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes identifiants - Numéro de tel")
        _uiState.value =
            _uiState.value.copy(
                profileActionType = ProfileActionType.EDIT_PHONE,
            )
        deepLinkManager.navigate("profile_details_identifier_phone")
    }

    fun onClickPassword() {
        trackScreenView(Page.ProfileMdp())
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes identifiants - MDP")
        _uiState.value =
            _uiState.value.copy(
                profileActionType = ProfileActionType.EDIT_PSW,
            )
        deepLinkManager.navigate("profile_details_identifier_password")
    }

    /**
     * updateProfile also sets this flag to true before it saves.
     */
    fun updateHideKeyboard(hide: Boolean) {
        _uiState.value =
            _uiState.value.copy(
                hideKeyboard = hide,
            )
    }

    fun updateLoginEmail(email: String) {
        _uiState.value =
            _uiState.value.copy(
                loginEmail = email,
            )
        checkFields()
    }

    /**
     * Recomputes validity and change flags from scratch on every call. The work is launched, so
     * results arrive asynchronously and use the values of _uiState read when the block starts. The
     * baselines repeat init's contact-to-login fallbacks, so a form nobody has touched gives
     * hasChanges false.
     */
    private fun checkFields() {
        viewModelScope.launchComputationRequest(
            "checkFields",
        ) {
            val originalProfile = _uiState.value.originalProfile
            val originalContactEmail = originalProfile?.contactEmail() ?: originalProfile?.loginEmail()
            val originalLoginEmail = originalProfile?.loginEmail()
            val originalContactPhone =
                originalProfile?.contactPhoneNumber() ?: originalProfile?.loginPhoneNumber()
            // Uses the contact phone's country when there is one, otherwise the login phone's
            // country. The value is null when the profile has neither.
            val originalContactPhoneCountryCode =
                originalProfile?.contactPhoneCountry(countryUtils, phoneUtils)?.countryCode
                    ?: originalProfile?.loginPhoneCountry(countryUtils, phoneUtils)?.countryCode
            val originalLoginPhone = originalProfile?.loginPhoneNumber()
            val originalLoginPhoneCountryCode = originalProfile?.loginPhoneCountry(countryUtils, phoneUtils)?.countryCode

            val profile = _mfaUiState.value.profile
            val contactEmail = _uiState.value.contactEmail
            val phoneNumber = _uiState.value.contactPhoneNumber
            val countryCode = _uiState.value.contactPhoneCountryCode
            // A null country list or a code with no match falls back to countryUtils.FRANCE, but
            // only for validation. hasChanges compares the raw codes, so a null state code against
            // a non-null baseline counts as a change.
            val selectedCountry =
                _uiState.value.countryList?.find { it.countryCode == countryCode }
                    ?: countryUtils.FRANCE
            val loginEmail = _uiState.value.loginEmail
            val loginPhoneNumber = _uiState.value.loginPhoneNumber
            val loginCountryCode = _uiState.value.loginPhoneCountryCode
            val loginCountry =
                _uiState.value.countryList?.find { it.countryCode == loginCountryCode }
                    ?: countryUtils.FRANCE

            // Decides which comparisons hasChanges uses and whether a company name is required.
            val isProfessional = profile?.isProfessional() == true

            // && binds tighter than ||, so login fields that were null and are still null are
            // valid, and any other value must pass its validator. The contact email gets no such
            // exemption, while blank phone numbers pass through isPhoneValid.
            val isPhoneNumberValid = isPhoneValid(selectedCountry, phoneNumber)
            val isContactEmailValid = isEmailValid(contactEmail)
            val isLoginEmailValid = originalLoginEmail == null && loginEmail == null || isEmailValid(loginEmail)
            val isLoginPhoneValid = originalLoginPhone == null && loginPhoneNumber == null || isPhoneValid(loginCountry, loginPhoneNumber)
            // Requires a loaded profile, non-blank first and last names and all four field checks.
            // A professional also needs a company name: a companyName of "" makes the form invalid
            // even when every field is valid.
            val isFormValid =
                profile != null &&
                    !profile.firstName.isNullOrBlank() && !profile.lastName.isNullOrBlank() &&
                    isPhoneNumberValid && isContactEmailValid && isLoginEmailValid && isLoginPhoneValid &&
                    (!isProfessional || !profile.company?.companyName.isNullOrBlank())
            // Both branches compare identity, contact and login values to the baseline with plain
            // equality, so typing a value and reverting it sets hasChanges back to false. The
            // professional branch adds function, and adds category and company name only when the
            // original company can be updated. The private branch adds birthdate.
            val hasChanges =
                if (isProfessional) {
                    profile?.civility != originalProfile?.civility ||
                        profile?.firstName != originalProfile?.firstName ||
                        profile?.lastName != originalProfile?.lastName ||
                        countryCode != originalContactPhoneCountryCode ||
                        phoneNumber != originalContactPhone ||
                        loginCountryCode != originalLoginPhoneCountryCode ||
                        loginPhoneNumber != originalLoginPhone ||
                        contactEmail != originalContactEmail ||
                        loginEmail != originalLoginEmail ||
                        profile?.function != originalProfile?.function ||
                        (
                            originalProfile?.company?.canBeUpdated() == true &&
                                (
                                    profile?.company?.category != originalProfile?.company?.category ||
                                        profile?.company?.companyName != originalProfile?.company?.companyName
                                )
                        )
                } else {
                    profile?.civility != originalProfile?.civility ||
                        profile?.firstName != originalProfile?.firstName ||
                        profile?.lastName != originalProfile?.lastName ||
                        countryCode != originalContactPhoneCountryCode ||
                        phoneNumber != originalContactPhone ||
                        loginCountryCode != originalLoginPhoneCountryCode ||
                        loginPhoneNumber != originalLoginPhone ||
                        contactEmail != originalContactEmail ||
                        loginEmail != originalLoginEmail ||
                        profile?.birthdate != originalProfile?.birthdate
                }

            // The seven results are handed to applyFieldChecks on Main together with this view
            // model.
            withContext(Dispatchers.Main) {
                applyFieldChecks(
                    this@ProfileIdentifierViewModel,
                    hasChanges,
                    isFormValid,
                    isPhoneNumberValid,
                    isContactEmailValid,
                    isLoginEmailValid,
                    isLoginPhoneValid,
                )
            }
        }
    }

    /**
     * A null or blank number counts as valid, which makes phone fields optional. Anything else
     * goes to isContactPhoneNumberValid for the given country.
     */
    private fun isPhoneValid(
        phoneCountry: CountryModel,
        phoneNumber: String?,
    ) = phoneNumber.isNullOrBlank() ||
        phoneUtils.isContactPhoneNumberValid(phoneCountry,
            phoneNumber,)

    /**
     * Sets LOADING and hides the keyboard before launching. fromEmail decides backRequired on
     * success: a call with fromEmail true keeps the user on the screen. On failure,
     * AccountException messages are joined with newlines and the "- " prefix is added once, before
     * the whole string: errors "A" and "B" give "- A\nB".
     */
    fun updateProfile(fromEmail: Boolean = false) {
        _uiState.value =
            _uiState.value.copy(
                updateProfileApiState = ApiState.LOADING,
                hideKeyboard = true,
            )
        viewModelScope.launchApiRequest(
            "updateProfile",
            exceptionBlock = { e ->
                Timber.w(e, "Error while updating profile")
                _uiState.value =
                    _uiState.value.copy(
                        updateProfileApiState = ApiState.IDLE,
                    )
                _uiState.value =
                    _uiState.value.copy(
                        toastData =
                            ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Short,
                                message =
                                    if (e is AccountException) {
                                        context.getString(
                                            R.string.user_update_error,
                                            e
                                                .displayableErrors(
                                                    context,
                                                    ContextPageError.ACCOUNT_UPDATE,
                                                ).joinToString(
                                                    separator = "\n",
                                                    prefix = "- ",
                                                ),
                                        )
                                    } else {
                                        context.getString(R.string.error_authentication)
                                    },
                            ),
                    )
            },
        ) {
            // Without a loaded profile the block returns and userRepo.updateProfile is never
            // called.
            val profile = _mfaUiState.value.profile ?: return@launchApiRequest
            val originalProfile = _uiState.value.originalProfile
            // The login email is written only when it is present and differs from the original
            // login email, so an unchanged value is left as it was.
            if (_uiState.value.loginEmail != null &&
                _uiState.value.loginEmail != originalProfile?.loginEmail()
            ) {
                profile.setDefaultLoginEmail(_uiState.value.loginEmail!!)
            }
            // Formats the typed login phone in international form with the selected login country,
            // or countryUtils.FRANCE when there is no match. A null result becomes "", and the
            // setter runs only when the string differs from the original login phone.
            if (_uiState.value.loginPhoneNumber != null) {
                val loginPhone =
                    phoneUtils.formatInternationalNumber(
                        _uiState.value.loginPhoneNumber!!,
                        (
                            _uiState.value.countryList?.find {
                                it.countryCode ==
                                    _uiState.value.loginPhoneCountryCode
                            } ?: countryUtils.FRANCE
                        ),
                    ) ?: ""
                if (loginPhone != originalProfile?.loginPhoneNumber()) {
                    profile.setDefaultLoginPhoneNumber(loginPhone)
                }
            }
            // Contact values are always written, with no change check, and null becomes "" for
            // both email and phone.
            profile.setDefaultContactEmail(_uiState.value.contactEmail ?: "")
            profile.setDefaultContactPhoneNumber(
                phoneUtils.formatInternationalNumber(
                    _uiState.value.contactPhoneNumber,
                    (
                        _uiState.value.countryList?.find {
                            it.countryCode == _uiState.value.contactPhoneCountryCode
                        } ?: countryUtils.FRANCE
                    ),
                ) ?: "",
            )
            // After the save, originalProfile points at the saved profile, so the next checkFields
            // measures changes from it.
            userRepo.updateProfile(profile)
            Timber.d("RCU profile updated")
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(
                        updateProfileApiState = ApiState.IDLE,
                        originalProfile = profile,
                        backRequired = !fromEmail,
                    )
                applyUpdatedProfile(profile, fromEmail)
            }
        }
    }

    /**
     * Clears the toast. backRequired becomes true only if the dismissed toast was a Success, and
     * closing an error toast sets it to false.
     */
    fun closeToast() {
        val isSuccess = _uiState.value.toastData?.type == ToastType.Success
        _uiState.value =
            _uiState.value.copy(
                toastData = null,
                backRequired = isSuccess,
            )
    }

    /**
     * Looks the country up by display name, and a name with no match does nothing. When it
     * matches, the code also becomes loginPhoneCountryCode and the fields are checked again. A
     * null companyAddress or billingAddress stays null because of ?.copy.
     */
    fun updateCountry(countryName: String) {
        _uiState.value.countryList?.find { it.name == countryName }?.countryCode?.let {
            if (isProfessional()) {
                // A professional country change sets the company address country. A private one
                // blanks the billing zip code. Both clear the city list.
                val newCompanyAddress =
                    _uiState.value.companyAddress
                        ?.copy(countryCode = it)
                _uiState.value =
                    _uiState.value.copy(
                        companyAddress = newCompanyAddress,
                        cityList = emptyList(),
                    )
                // Reads the company country from the profile in _mfaUiState, which this method
                // leaves unchanged.
                updateAvailableCategoryList()
            } else {
                val newAddress =
                    _uiState.value.billingAddress
                        ?.copy(country = it, zipCode = "")
                _uiState.value =
                    _uiState.value.copy(
                        billingAddress = newAddress,
                        cityList = emptyList(),
                    )
            }
            _uiState.value =
                _uiState.value.copy(loginPhoneCountryCode = it)
            checkFields()
        }
    }

    /**
     * Passing null clears the picker state.
     */
    fun showCountryPicker(countryPickerState: CountryPickerState?) {
        _uiState.value =
            _uiState.value.copy(countryPickerState = countryPickerState)
    }

    /**
     * Same pattern as updateLoginEmail: the raw value is stored and the fields are checked again.
     */
    fun updateLoginPhoneNumber(phoneNumber: String) {
        _uiState.value =
            _uiState.value.copy(
                loginPhoneNumber = phoneNumber,
            )
        checkFields()
    }

    /**
     * A company country of "FRA" is assumed when none is set. A null noSiret counts as having no
     * SIRET, because hasSiret needs an explicit false. The filter runs on the stored categoryList
     * and its result replaces it, so a later call starts from the already narrowed list. In
     * read-only mode the list is stored back unchanged.
     */
    private fun updateAvailableCategoryList() {
        val profile = _mfaUiState.value.profile
        val countryCode = profile?.company?.address?.countryCode ?: "FRA"
        val hasSiret = profile?.company?.noSiret == false
        var categoryList = _uiState.value.categoryList
        // Offered categories depend on the company country and on whether it has a SIRET
        if (!_mfaUiState.value.isReadOnly) {
            categoryList =
                when {
                    countryCode != "FRA" -> categoryList?.filter { it.code == "UE" || it.code == "HUE" }
                    !hasSiret -> categoryList?.filter { it.code == "OBNL" || it.code == "CE" || it.code == "ECI" }
                    else -> categoryList?.filter { it.code == "PME" || it.code == "ETI" || it.code == "GE" || it.code == "ADM" }
                }
        }
        _uiState.value =
            _uiState.value.copy(
                categoryList = categoryList,
            )
        // A category outside the filtered list is cleared from the edited profile, then
        // checkFields runs again so the form reflects the removal.
        val currentCompanyCategory = _mfaUiState.value.profile?.company?.category
        // Also null when categoryList is null, so a missing list clears the category in editable
        // mode.
        val resolvedCategory = categoryList?.find { it.code == currentCompanyCategory }
        if (!_mfaUiState.value.isReadOnly && resolvedCategory == null) {
            _mfaUiState.value =
                _mfaUiState.value.copy(
                    profile =
                        _mfaUiState.value.profile?.copy(
                            company =
                                _mfaUiState.value.profile
                                    ?.company
                                    ?.copy(category = null),
                        ),
                )
            checkFields()
        }
    }

    /**
     * False when no profile is loaded.
     */
    private fun isProfessional() = _mfaUiState.value.profile?.isProfessional() == true

    /**
     * Creates a PasswordState on first input, and the update is synchronous.
     */
    fun updateCurrentPassword(password: String) {
        val current = _uiState.value.passwordState ?: PasswordState()
        _uiState.value =
            _uiState.value.copy(
                passwordState = current.copy(currentPassword = password),
            )
    }

    /**
     * The current passwordState is captured at call time, before the launch. applyNewPassword
     * receives that value rather than whatever the state holds when it runs.
     */
    fun updateNewPassword(password: String) {
        val current = _uiState.value.passwordState ?: PasswordState()
        viewModelScope.launchComputationRequest("updatePassword") {
            applyNewPassword(password, current)
        }
    }

    fun updateConfirmPassword(password: String) {
        val current = _uiState.value.passwordState ?: PasswordState()
        _uiState.value =
            _uiState.value.copy(
                passwordState = current.copy(confirmPassword = password),
            )
    }

    /**
     * Two guards run in order: the new password must be marked valid, with null counting as
     * invalid, and it must equal the confirmation. Each failure shows a Medium error toast and
     * returns before any network call. finalBlock puts apiState back to IDLE.
     */
    fun updatePassword() {
        if (_uiState.value.passwordState?.isNewPasswordValid != true) {
            _uiState.value =
                _uiState.value.copy(
                    toastData =
                        ToastData(
                            type = ToastType.Error,
                            duration = ToastDuration.Medium,
                            message = context.getString(R.string.invalid_password),
                        ),
                )
            return
        }

        val userName = _uiState.value.passwordState?.userName
        val currentPassword = _uiState.value.passwordState?.currentPassword ?: ""
        val newPassword = _uiState.value.passwordState?.newPassword ?: ""
        val confirmPassword = _uiState.value.passwordState?.confirmPassword ?: ""

        if (newPassword != confirmPassword) {
            _uiState.value =
                _uiState.value.copy(
                    toastData =
                        ToastData(
                            type = ToastType.Error,
                            duration = ToastDuration.Medium,
                            message = context.getString(R.string.invalid_password_confirm),
                        ),
                )
            return
        }

        _uiState.value =
            _uiState.value.copy(
                apiState = ApiState.LOADING,
            )

        viewModelScope.launchApiRequest(
            "updatePassword",
            exceptionBlock = {
                handleError(it)
            },
            finalBlock = {
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.IDLE,
                    )
            },
        ) {
            // The steps run in order: change on the server, save the new credentials, flag the
            // change, log out, then reset the password fields. A throw from updatePassword skips
            // every later step. A null userName is saved as "".
            jaltaLiaRepo.updatePassword(userRepo, currentPassword, newPassword)
            deepLinkManager.saveToCredentialManager(userName ?: "", newPassword)
            jaltaLiaRepo.flagPasswordAsUpdated(userRepo)
            Timber.d("Password changed successfully")
            disconnect()
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(passwordState = PasswordState())
            }
        }
    }

    /**
     * Logs out through the "logout" route, with logout_redirect set to false in the bundle.
     */
    private fun disconnect() {
        val bundle =
            Bundle().apply {
                putBoolean("logout_redirect", false)
            }
        deepLinkManager.navigate("logout", bundle)
    }

    private fun handleError(e: Exception) {
        // JaltaLia errors may show a dialog or a toast through the JaltaLia error manager. Any
        // other exception is reduced to a toast message by the HTTP error manager.
        if (e is JaltaLiaError) {
            // userName is resolved when the alert is built, not when the user confirms. On
            // confirm, a wrong password leads to change_password carrying that identifier, and any
            // other error opens the dialer.
            errorHandler.handleError(
                error = e,
                onShowAlert = { title, message, action, isWrongPassword ->
                    // Nothing sets passwordState.userName, so the profile's login identifier stands in.
                    val userName = _uiState.value.passwordState?.userName ?: _uiState.value.originalProfile?.run { loginEmail() ?: loginPhoneNumber() }
                    showAlertDialog(
                        title = title,
                        message = message,
                        cancelText = context.getString(R.string.close),
                        confirmText = action,
                    ) {
                        // Replacing passwordState with a fresh instance also drops the typed
                        // passwords, not only the dialog.
                        _uiState.value =
                            _uiState.value.copy(
                                passwordState = PasswordState(alertDialogData = null),
                            )
                        if (isWrongPassword) {
                            deepLinkManager.navigate("change_password", Bundle().apply { putString("login_identifier", userName) })
                        } else {
                            val callIntent =
                                Intent(Intent.ACTION_DIAL).apply {
                                    data = Uri.parse("tel:3011")
                                    // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work
                                    // from a Context that is not an Activity.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            context.startActivity(callIntent)
                        }
                    }
                },
                onShowError = { message ->
                    _uiState.value =
                        _uiState.value.copy(
                            toastData =
                                ToastData(
                                    type = ToastType.Error,
                                    duration = ToastDuration.Medium,
                                    message = message,
                                ),
                        )
                },
            )
        } else {
            // The first callback parameter is ignored, and only the message reaches the toast.
            httpErrorManager.handleError(
                error = e,
                onShowError = { _, message ->
                    _uiState.value =
                        _uiState.value.copy(
                            toastData =
                                ToastData(
                                    type = ToastType.Error,
                                    duration = ToastDuration.Medium,
                                    message = message,
                                ),
                        )
                },
            )
        }
    }

    /**
     * Builds a new PasswordState that holds only the dialog, so showing a dialog discards any
     * typed passwords.
     */
    internal fun showAlertDialog(
        title: String,
        message: String,
        cancelText: String?,
        confirmText: String,
        onConfirm: () -> Unit,
    ) {
        _uiState.value =
            _uiState.value.copy(
                passwordState =
                    PasswordState(
                        alertDialogData =
                            AlertDialogData(
                                title = title,
                                message = message,
                                cancelText = cancelText,
                                confirmText = confirmText,
                                onConfirm = onConfirm,
                            ),
                    ),
            )
    }

    /**
     * Unlike showAlertDialog, this keeps the other password fields and clears only the dialog.
     */
    fun hideAlertDialog() {
        val current = _uiState.value.passwordState ?: PasswordState()
        _uiState.value =
            _uiState.value.copy(
                passwordState = current.copy(alertDialogData = null),
            )
    }

    /**
     * Tracks the click on the home page, then a default screen view for the home page with no
     * error status.
     */
    fun showBottomSheetDeleteAccount() {
        trackingRepo.trackClickNavigation(Page.ProfileHome(), "supprimer_mon_compte")
        trackScreenView()
        _uiState.value =
            _uiState.value.copy(
                showDeleteAccountBottomSheet = true,
            )
    }

    fun hideBottomSheetDeleteAccount() {
        _uiState.value =
            _uiState.value.copy(
                showDeleteAccountBottomSheet = false,
            )
    }

    /**
     * The click is tracked even when the method returns at the next guards. It reads
     * userRepo.profile rather than the edited profile, and it needs a contact email. Both guards
     * return before LOADING is set, so the state stays unchanged.
     */
    fun sendDeleteAccountEmail() {
        trackingRepo.trackClickNavigation(Page.ProfileHome(), "validation_suppression_compte")
        val profile = userRepo.profile ?: return
        if (profile.contactEmail() == null) return
        _uiState.value =
            _uiState.value.copy(
                apiState = ApiState.LOADING,
            )
        viewModelScope.launchApiRequest(
            "sendDeleteAccountEmail",
            exceptionBlock = {
                Timber.e(it, "Fail to send deletion request")
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.ERROR,
                    )
            },
        ) {
            // The bottom sheet is hidden only on success. A failure leaves it open with apiState
            // ERROR.
            userRepo.sendDeleteAccountEmail()
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        showDeleteAccountBottomSheet = false,
                    )
            }
        }
    }

    /**
     * With no arguments, it reports the home page with errorStatus false.
     */
    fun trackScreenView(
        page: Page = Page.ProfileHome(),
        errorStatus: Boolean = false,
    ) {
        tracking.trackScreenView(page, errorStatus = errorStatus)
    }

    /**
     * Clears the flag that updateProfile and closeToast set.
     */
    fun resetBackRequired() {
        _uiState.value =
            _uiState.value.copy(
                backRequired = false,
            )
    }

    /**
     * The parent behaviour runs first, then a CSQ screen event for the MFA entry is added.
     */
    override fun showSafeBottomSheet() {
        super.showSafeBottomSheet()
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes identifiants - MFA", true)
    }
}
