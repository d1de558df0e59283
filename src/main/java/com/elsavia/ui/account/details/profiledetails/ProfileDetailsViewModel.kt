/*
 * Backs the screen where a signed-in user views and edits personal or company profile details,
 * contact and login channels, and address. It keeps two kinds of state: the parent's `_mfaUiState`
 * holds the editable profile and the read-only flag, while `_uiState` holds addresses, contact
 * fields, picker lists, the untouched `originalProfile` and request states. `init` loads the
 * profile, favorite seller and city list, then hands them to `InitProfileUpdate` and, if edits are
 * allowed, `InitMfaReadOnlyUpdate`. Each `update…` setter changes one field and then calls
 * `checkFields`, which compares the current values with `originalProfile` to decide whether saving
 * is possible. `updateProfile` writes the edited addresses and channels into the profile and sends
 * it through `UserRepo`.
 */
package com.elsavia.ui.account.details.profiledetails

import android.content.Context
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.geo.BLGCity
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.ContextPageError
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.toLocalDateTime
import com.elsavia.ui.account.mfa.MfaViewModel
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

/**
 * Field edits land in two flows: profile fields such as civility, names, birthdate, category and
 * function go to the parent's `_mfaUiState`, while addresses, contact and login values go to
 * `_uiState`.
 */
class ProfileDetailsViewModel : MfaViewModel(), KoinComponent {
    private val context: Context by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    internal val countryUtils: CountryUtils by inject()
    internal val phoneUtils: PhoneNumberUtil by inject()
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * Internal rather than private, so code in the same module can read and replace it, not only
     * this class.
     */
    internal val _uiState = MutableStateFlow(ProfileDetailsUiState())
    val uiState: StateFlow<ProfileDetailsUiState> = _uiState

    /**
     * `fromAddress` is only forwarded to `InitProfileUpdate`. Tracking calls run before the load
     * starts, so a failed load still records the screen view.
     */
    fun init(fromAddress: Boolean = false) {
        trackScreenView()
        trackingRepo.trackPrividexScreenView(Page.AccountDetails())
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes infos perso")

        // If any step in this block throws, the `exceptionBlock` here only sets `apiState` to
        // ERROR. No partial profile is pushed to the UI.
        viewModelScope.launchApiRequest(
            coroutineName = "loadProfile",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.ERROR
                )
            }
        ) {
            val profile = userRepo.fetchProfile()

            val favoriteSellerId = userRepo.getFavoriteSellerId()
            // No seller is fetched when the stored id is null or empty, or when the repo reports
            // sellers as unavailable. In those cases `favoriteSeller` stays null.
            val favoriteSeller: Employee? = if (favoriteSellerId.isNullOrEmpty() || !userRepo.isFavoriteSellerAvailable()) null
                                  else userRepo.getFavoriteSellerData(favoriteSellerId)
            val isMfaMandatory = userRepo.isMFAMandatory()
            val billingAddress = profile?.billingAddress()
            val companyAddress = profile?.company?.address

            // The company address wins over the billing address field by field. For example, if
            // the company has no zip code but the billing address has "75001", the billing zip
            // code is used.
            val zipCode = companyAddress?.zipCode ?: billingAddress?.zipCode
            val city = companyAddress?.city ?: billingAddress?.city

            // `isFromFrance` reads the addresses already in `_uiState` at this point, not the
            // newly fetched `profile`.
            if (isFromFrance() && zipCode != null) {
                val cityList = try {
                    kmm.geoRepository.getCities(zipCode).checkResult()
                } catch (e: Throwable) {
                    Timber.e(e, "failed to load cities")
                    // A failed city lookup does not abort the profile load. An empty list is
                    // passed on, so `findCityList` stores no choices instead of retrying.
                    emptyList<BLGCity>()
                }
                findCityList(zipCode, city, cityList)
            }

            // Profile data must be applied before the read-only update below, which runs later in
            // the same coroutine.
            withContext(Dispatchers.Main) {
                InitProfileUpdate(
                    this@ProfileDetailsViewModel,
                    profile,
                    billingAddress,
                    companyAddress,
                    favoriteSeller,
                    fromAddress,
                    isMfaMandatory,
                ).update()
            }

            // A mandatory MFA only lets the profile be edited once MFA is enabled
            val canUpdateProfile = !isMfaMandatory || userRepo.authData?.isMFAEnabled() == true
            if (canUpdateProfile) {
                Timber.d("MFA - Profile is allowed to update")
                // With no company, or a company whose `canBeUpdated()` is false, this is true.
                // Both cases forbid editing.
                val shouldForbidProfileUpdate = !(profile?.company?.canBeUpdated() ?: false)

                withContext(Dispatchers.Main) {
                    InitMfaReadOnlyUpdate(this@ProfileDetailsViewModel, shouldForbidProfileUpdate).update()
                }
            }
        }
        // This line is outside the request block, so the current page is recorded whether or not
        // the load succeeds.
        setCurrentPageUseCase.invoke(Page.AccountDetails())
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.AccountDetails(),
            errorStatus = errorStatus,
        )
    }

    /**
     * Loads company categories and stores them twice: as the full `categoryList` and as a copy in
     * `availableCategoryList`, which `updateAvailableCategoryList` then narrows.
     */
    internal fun findCategoryList(profile: UserAccountInfo?) {
        viewModelScope.launchApiRequest(
            coroutineName = "findCategoryList",
            exceptionBlock = {
                Timber.w(it, "Error while loading categories")
            },
        ) {
            val categoryList = userRepo.getCompanyCategoryList()
            // This also sets `apiState` to IDLE, so a category load that finishes later can
            // overwrite an earlier ERROR state.
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                categoryList = categoryList,
                availableCategoryList = categoryList.toList(),
                functionList = profile?.company?.category?.let {
                    // The function list is that of the category whose code matches the profile's
                    // category. It is null when the profile has no category or no code matches.
                    categoryList.find {
                        it.code == profile.company?.category
                    }?.functions
                },
            )
            // Runs after the full list is stored, because the filter reads `categoryList` from
            // `_uiState`.
            updateAvailableCategoryList()
        }
    }

    /**
     * Limits which categories can be picked based on the company country and the SIRET flag. If
     * the current category is filtered out, it clears that category along with the function.
     */
    private fun updateAvailableCategoryList() {
        // The country comes from the edited company address, then the profile's company address,
        // and defaults to "FRA" if both are missing.
        val countryCode = _uiState.value.companyAddress?.countryCode ?: _mfaUiState.value.profile?.company?.address?.countryCode ?: "FRA"
        // A null `noSiret` counts as true. Only an explicit false selects the second French group.
        val noSiretFlag = _mfaUiState.value.profile?.company?.noSiret != false
        val currentCategoryListValue = _uiState.value.categoryList
        // In read-only mode the full list stays available and nothing is reset.
        val newCategoryList = if (_mfaUiState.value.isReadOnly) {
            currentCategoryListValue
        } else {
            // For "FRA", `noSiretFlag` picks one of two fixed three- or four-code groups. Any
            // other country gets a two-code group. A null `categoryList` stays null.
            when (countryCode) {
                "FRA" -> if (noSiretFlag) currentCategoryListValue?.filter { it.code == "OBNL" || it.code == "CE" || it.code == "ECI" }
                else currentCategoryListValue?.filter { it.code in listOf("PME", "ETI", "GE", "ADM") }

                else -> currentCategoryListValue?.filter { it.code == "UE" || it.code == "HUE" }
            }
        }
        _uiState.value = _uiState.value.copy(
            availableCategoryList = newCategoryList
        )

        // The current category is no longer available: reset it along with the function
        val alterableProfile = if (newCategoryList?.find { it.code == _mfaUiState.value.profile?.company?.category } == null && !_mfaUiState.value.isReadOnly) {
            _uiState.value = _uiState.value.copy(
                functionList = null
            )
            // The category is cleared on the company, and the function is cleared on the profile
            // itself, because a function only has meaning within a category.
            _mfaUiState.value.copy(
                profile = _mfaUiState.value.profile?.copy(
                    company = _mfaUiState.value.profile?.company?.copy(category = null),
                    function = null,
                )
            )
        } else {
            null
        }
        // `checkFields` runs only when a reset happened, since only then did the profile change.
        alterableProfile?.let {
            _mfaUiState.value = it
            checkFields()
        }
    }

    /**
     * When the profile has a company, the company address decides. Otherwise the billing address
     * decides. Either way the value comes from `_uiState`.
     */
    private fun isFromFrance(): Boolean {
        return if (_mfaUiState.value.profile?.company != null) _uiState.value.companyAddress.isFromFrance()
        else _uiState.value.billingAddress.isFromFrance()
    }

    /**
     * A null profile counts as non-professional, so address edits then go to the billing address.
     */
    private fun isProfessional() = _mfaUiState.value.profile?.isProfessional() ?: false

    private fun findCityList(
        zipCode: String,
        currentAddressCity: String? = null,
        preloadedCities: List<BLGCity>? = null
    ) {
        // Only five-character zip codes are looked up. For example, "7500" clears `cityList`
        // without any request.
        if (zipCode.length != 5) {
            _uiState.value = _uiState.value.copy(cityList = emptyList())
        } else if (preloadedCities != null) {
            FindCityListUpdate(this, preloadedCities, currentAddressCity).update()
        } else {
            // On failure the handler only logs and empties `cityList`. The zip code the user typed
            // stays in place.
            viewModelScope.launchApiRequest(
                coroutineName = "findCityList",
                exceptionBlock = {
                    Timber.w(it, "Error while loading cities for zipCode '$zipCode'")
                    _uiState.value = _uiState.value.copy(cityList = emptyList())
                },
            ) {
                val cityList = kmm.geoRepository.getCities(zipCode).checkResult()
                withContext(Dispatchers.Main) {
                    FindCityListUpdate(this@ProfileDetailsViewModel, cityList, currentAddressCity).update()
                }
            }
        }
    }

    /**
     * The UI passes the displayed label, so the match is done on the localized label from
     * `context.resources`. An unknown label leaves civility unchanged, but the fields are still
     * rechecked.
     */
    fun updateCivility(civility: String) {
        _uiState.value.civilityList?.find { it.getLabel(context.resources) == civility }?.let {
            _mfaUiState.value = _mfaUiState.value.copy(
                profile = _mfaUiState.value.profile?.copy(civility = it.rcuType)
            )
        }
        checkFields()
    }

    fun updateLastName(lastName: String) {
        _mfaUiState.value = _mfaUiState.value.copy(
            profile = _mfaUiState.value.profile?.copy(lastName = lastName)
        )
        checkFields()
    }
    fun updateFirstName(firstName: String) {
        _mfaUiState.value = _mfaUiState.value.copy(
            profile = _mfaUiState.value.profile?.copy(firstName = firstName)
        )
        checkFields()
    }

    fun showBirthdayDatePicker(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showBirthdayDatePicker = show
        )
    }

    /**
     * The picker is closed before revalidating, so it closes even when the profile is null and the
     * copy has no effect.
     */
    fun updateBirthdate(date: Long) {
        _mfaUiState.value = _mfaUiState.value.copy(
            profile = _mfaUiState.value.profile?.copy(birthdate = date.toLocalDateTime().toLocalDate())
        )
        showBirthdayDatePicker(false)
        checkFields()
    }

    /**
     * Stores only the country code. `checkFields` looks it up in `countryList` and falls back to
     * France if it is not found.
     */
    fun updateContactPhoneCountry(phoneCountry: String) {
        _uiState.value = _uiState.value.copy(
            contactPhoneCountryCode = phoneCountry
        )
        checkFields()
    }

    fun updateContactPhoneNumber(phoneNumber: String) {
        _uiState.value = _uiState.value.copy(
            contactPhoneNumber = phoneNumber
        )
        checkFields()
    }

    fun updateContactEmail(email: String) {
        _uiState.value = _uiState.value.copy(
            contactEmail = email
        )
        checkFields()
    }

    /**
     * The UI passes the country name, which is resolved to a code through `countryList`. An
     * unknown name returns here, so neither the address nor validation changes.
     */
    fun updateCountry(countryName: String) {
        val countryModel = _uiState.value.countryList?.find { it.name == countryName }
        val countryCode = countryModel?.countryCode ?: return

        if (isProfessional()) {
            // Changing the country clears city, zip code and the city list, because those values
            // belonged to the old country.
            _uiState.value = _uiState.value.copy(
                companyAddress = _uiState.value.companyAddress?.copy(
                    countryCode = countryCode,
                    city = "",
                    zipCode = "",
                ),
                cityList = emptyList(),
            )
            // The company country decides which categories are allowed, so the category filter is
            // reapplied and may reset the category.
            updateAvailableCategoryList()
        } else {
            // The billing address clears its zip code to null, where the company address above
            // uses an empty string, and it also drops `localizationCode`.
            _uiState.value = _uiState.value.copy(
                billingAddress = _uiState.value.billingAddress?.copy(
                    country = countryCode,
                    city = "",
                    zipCode = null,
                    localizationCode = null,
                ),
                cityList = emptyList(),
            )
        }
        checkFields()
    }

    fun updateCompanySocialReason(socialReason: String) {
        _mfaUiState.value = _mfaUiState.value.copy(
            profile = _mfaUiState.value.profile?.copy(
                company = _mfaUiState.value.profile?.company?.copy(companyName = socialReason)
            )
        )
        checkFields()
    }

    /**
     * The category is matched by label against the full `categoryList`. The function is always
     * cleared, while `functionList` is replaced only when a category matched.
     */
    fun updateCompanyCategory(category: String) {
        val companyCategory = _uiState.value.categoryList?.find { it.label == category }
        _mfaUiState.value = _mfaUiState.value.copy(
            profile = _mfaUiState.value.profile?.copy(
                company = _mfaUiState.value.profile?.company?.copy(category = companyCategory?.code),
                function = null,
            )
        )
        companyCategory?.let {
            _uiState.value = _uiState.value.copy(
                functionList = it.functions
            )
        }
        checkFields()
    }

    /**
     * An unmatched label sets the function to null, because `companyFunction?.code` is null then.
     */
    fun updateFunction(function: String) {
        val companyFunction = _uiState.value.functionList?.find { it.label == function }
        _mfaUiState.value = _mfaUiState.value.copy(
            profile = _mfaUiState.value.profile?.copy(
                function = companyFunction?.code
            )
        )
        checkFields()
    }

    /**
     * Like the other address setters, this writes to the company address for professionals and to
     * the billing address otherwise. A null address is left null.
     */
    fun updateAddress(address: String) {
        if (isProfessional()) {
            _uiState.value = _uiState.value.copy(
                companyAddress = _uiState.value.companyAddress?.copy(address = address)
            )
        } else {
            _uiState.value = _uiState.value.copy(
                billingAddress = _uiState.value.billingAddress?.copy(address = address)
            )
        }
        checkFields()
    }

    fun updateComplement(complement: String) {
        if (isProfessional()) {
            _uiState.value = _uiState.value.copy(
                companyAddress = _uiState.value.companyAddress?.copy(complement = complement)
            )
        } else {
            _uiState.value = _uiState.value.copy(
                billingAddress = _uiState.value.billingAddress?.copy(complement = complement)
            )
        }
        checkFields()
    }

    fun updateZipCode(zipCode: String) {
        if (isProfessional()) {
            _uiState.value = _uiState.value.copy(
                companyAddress = _uiState.value.companyAddress?.copy(zipCode = zipCode)
            )
        } else {
            _uiState.value = _uiState.value.copy(
                billingAddress = _uiState.value.billingAddress?.copy(zipCode = zipCode)
            )
        }
        // Validation runs before the city lookup, so it sees the new zip code and not a city from
        // the lookup.
        checkFields()
        if (isFromFrance()) {
            findCityList(zipCode)
        }
    }

    fun updateCity(city: String) {
        // City matching only uses the loaded list for French addresses. Elsewhere, any typed city
        // is stored as free text.
        val cityModel = if (isFromFrance()) _uiState.value.cityList?.find { it.name == city } else null
        // A matched city also overwrites the zip code with the city's own, so zip code and city
        // stay consistent.
        if (cityModel != null) {
            if (isProfessional()) {
                _uiState.value = _uiState.value.copy(
                    companyAddress = _uiState.value.companyAddress?.copy(
                        city = city,
                        zipCode = cityModel.zipCode,
                    ),
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    billingAddress = _uiState.value.billingAddress?.copy(
                        city = city,
                        zipCode = cityModel.zipCode,
                        localizationCode = cityModel.insee.takeIfNotBlank(),
                    ),
                )
            }
        } else {
            if (isProfessional()) {
                _uiState.value = _uiState.value.copy(
                    companyAddress = _uiState.value.companyAddress?.copy(city = city)
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    billingAddress = _uiState.value.billingAddress?.copy(city = city)
                )
            }
        }
        checkFields()
    }

    /**
     * The cedex and postal box fields exist only on the company address, so these setters never
     * touch the billing address.
     */
    fun updateCedexCode(cedexCode: String) {
        _uiState.value = _uiState.value.copy(
            companyAddress = _uiState.value.companyAddress?.copy(cedexCode = cedexCode)
        )
        checkFields()
    }

    fun updateCedexLabel(cedexLabel: String) {
        _uiState.value = _uiState.value.copy(
            companyAddress = _uiState.value.companyAddress?.copy(cedexLabel = cedexLabel)
        )
        checkFields()
    }

    fun updatePostalBox(postalBox: String) {
        _uiState.value = _uiState.value.copy(
            companyAddress = _uiState.value.companyAddress?.copy(postalBox = postalBox)
        )
        checkFields()
    }

    /**
     * A null or blank number passes this check. Callers that need a number, such as the contact
     * phone, must check for blank first.
     */
    private fun isPhoneValid(phoneCountry: CountryModel, phoneNumber: String?): Boolean {
        return phoneNumber.isNullOrBlank() || phoneUtils.isContactPhoneNumberValid(phoneCountry, phoneNumber)
    }

    /**
     * Recomputes the validity flags and the "changed since load" flag from both state flows, then
     * hands them to `CheckFieldsUpdate` on Main. It is called after every edit, so the save button
     * follows each keystroke.
     */
    fun checkFields() {
        viewModelScope.launchComputationRequest(
            coroutineName = "checkFields",
        ) {
            val originalProfile = _uiState.value.originalProfile
            val originalCompanyAddress = originalProfile?.company?.address
            val originalBillingAddress = originalProfile?.billingAddress()
            // Contact email, phone and phone country each fall back to their login counterparts
            // when the profile has no contact value. So a login value matching an unchanged field
            // does not count as an edit.
            val originalContactEmail = originalProfile?.contactEmail() ?: originalProfile?.loginEmail()
            val originalLoginEmail = originalProfile?.loginEmail()
            val originalContactPhoneNumber = originalProfile?.contactPhoneNumber() ?: originalProfile?.loginPhoneNumber()
            val originalContactPhoneCountryCode = originalProfile?.contactPhoneCountry(
                countryUtils, phoneUtils
            )?.countryCode ?: originalProfile?.loginPhoneCountry(
                countryUtils, phoneUtils
            )?.countryCode
            val originalLoginPhoneNumber = originalProfile?.loginPhoneNumber()
            val originalLoginPhoneCountryCode = originalProfile?.loginPhoneCountry(
                countryUtils, phoneUtils
            )?.countryCode

            val currentProfile = _mfaUiState.value.profile
            val currentCompanyAddress = _uiState.value.companyAddress
            val currentBillingAddress = _uiState.value.billingAddress

            val currentContactEmail = _uiState.value.contactEmail
            val currentContactPhoneNumber = _uiState.value.contactPhoneNumber
            val currentContactPhoneCountryCode = _uiState.value.contactPhoneCountryCode
            // An unknown or null country code is validated as France.
            val currentContactPhoneCountry = _uiState.value.countryList?.find { it.countryCode == currentContactPhoneCountryCode }
                                             ?: countryUtils.FRANCE

            val currentLoginEmail = _uiState.value.loginEmail
            val currentLoginPhoneNumber = _uiState.value.loginPhoneNumber
            val currentLoginPhoneCountryCode = _uiState.value.loginPhoneCountryCode
            val currentLoginPhoneCountry = _uiState.value.countryList?.find { it.countryCode == currentLoginPhoneCountryCode }
                                           ?: countryUtils.FRANCE

            val isProfessional = currentProfile?.isProfessional() ?: false
            // Unlike the login phone, the contact phone is required: a blank number is invalid
            // even though `isPhoneValid` accepts blank.
            val isContactPhoneValid = !currentContactPhoneNumber.isNullOrBlank() && isPhoneValid(currentContactPhoneCountry, currentContactPhoneNumber)
            val isContactEmailValid = isEmailValid(currentContactEmail)
            // The login email may stay absent only when it was absent on load too. Once it had a
            // value, the current one must pass `isEmailValid`.
            val isLoginEmailValid = (originalLoginEmail == null && currentLoginEmail == null) || isEmailValid(currentLoginEmail)
            val isLoginPhoneValid = (originalLoginPhoneNumber == null && currentLoginPhoneNumber == null) || isPhoneValid(currentLoginPhoneCountry, currentLoginPhoneNumber)

            // Validity covers civility, names and contact channels only. Address fields decide
            // whether the profile changed, not whether it is valid.
            val isProfileValid = !currentProfile?.civility.isNullOrBlank()
                                 && !currentProfile?.firstName.isNullOrBlank()
                                 && !currentProfile?.lastName.isNullOrBlank()
                                 && isContactEmailValid
                                 && isContactPhoneValid

            // Professionals are compared on company address fields and function, others on billing
            // address fields and birthdate. Cities are lowercased and hyphens become spaces, so
            // "Saint-Denis" and "saint denis" count as the same city.
            val isProfileUpdated = if (isProfessional) {
                currentProfile?.civility != originalProfile?.civility
                || currentProfile?.firstName != originalProfile?.firstName
                || currentProfile?.lastName != originalProfile?.lastName
                || currentCompanyAddress?.address.takeIfNotBlank() != originalCompanyAddress?.address.takeIfNotBlank()
                || currentCompanyAddress?.complement.takeIfNotBlank() != originalCompanyAddress?.complement.takeIfNotBlank()
                || currentCompanyAddress?.postalBox.takeIfNotBlank() != originalCompanyAddress?.postalBox.takeIfNotBlank()
                || currentCompanyAddress?.zipCode.takeIfNotBlank() != originalCompanyAddress?.zipCode.takeIfNotBlank()
                || currentCompanyAddress?.city?.lowercase()?.replace("-", " ").takeIfNotBlank() != originalCompanyAddress?.city?.lowercase()?.replace("-", " ").takeIfNotBlank()
                || currentCompanyAddress?.countryCode.takeIfNotBlank() != originalCompanyAddress?.countryCode.takeIfNotBlank()
                || currentCompanyAddress?.cedexCode.takeIfNotBlank() != originalCompanyAddress?.cedexCode.takeIfNotBlank()
                || currentCompanyAddress?.cedexLabel.takeIfNotBlank() != originalCompanyAddress?.cedexLabel.takeIfNotBlank()
                || currentContactPhoneCountryCode != originalContactPhoneCountryCode
                || currentContactPhoneNumber != originalContactPhoneNumber
                || currentLoginPhoneCountryCode != originalLoginPhoneCountryCode
                || currentLoginPhoneNumber != originalLoginPhoneNumber
                || currentContactEmail != originalContactEmail
                || currentLoginEmail != originalLoginEmail
                || currentProfile?.function != originalProfile?.function
                || run {
                    // Company name and category count as changes only when the loaded company
                    // could be updated. Otherwise editing them alone does not mark the profile as
                    // changed.
                    originalProfile?.company?.canBeUpdated() == true
                    && (currentProfile?.company?.category != originalProfile?.company?.category
                        || currentProfile?.company?.companyName != originalProfile?.company?.companyName)
                    }
            } else {
                currentProfile?.civility != originalProfile?.civility
                || currentProfile?.firstName != originalProfile?.firstName
                || currentProfile?.lastName != originalProfile?.lastName
                || currentBillingAddress?.address.takeIfNotBlank() != originalBillingAddress?.address.takeIfNotBlank()
                || currentBillingAddress?.complement.takeIfNotBlank() != originalBillingAddress?.complement.takeIfNotBlank()
                || currentBillingAddress?.suite1.takeIfNotBlank() != originalBillingAddress?.suite1.takeIfNotBlank()
                || currentBillingAddress?.suite2.takeIfNotBlank() != originalBillingAddress?.suite2.takeIfNotBlank()
                || currentBillingAddress?.zipCode.takeIfNotBlank() != originalBillingAddress?.zipCode.takeIfNotBlank()
                || currentBillingAddress?.city?.lowercase()?.replace("-", " ").takeIfNotBlank() != originalBillingAddress?.city?.lowercase()?.replace("-", " ").takeIfNotBlank()
                || currentBillingAddress?.country.takeIfNotBlank() != originalBillingAddress?.country.takeIfNotBlank()
                || currentContactPhoneCountryCode != originalContactPhoneCountryCode
                || currentContactPhoneNumber != originalContactPhoneNumber
                || currentLoginPhoneCountryCode != originalLoginPhoneCountryCode
                || currentLoginPhoneNumber != originalLoginPhoneNumber
                || currentContactEmail != originalContactEmail
                || currentLoginEmail != originalLoginEmail
                || currentProfile?.birthdate != originalProfile?.birthdate
            }

            // The flags are applied on Main through `CheckFieldsUpdate`, which receives this view
            // model.
            withContext(Dispatchers.Main) {
                CheckFieldsUpdate(
                    this@ProfileDetailsViewModel,
                    isProfileUpdated,
                    isProfileValid,
                    isContactPhoneValid,
                    isContactEmailValid,
                    isLoginEmailValid,
                    isLoginPhoneValid,
                ).update()
            }
        }
    }

    /**
     * The loading state is set before the request starts. The error handler resets it to IDLE.
     */
    fun updateProfile() {
        _uiState.value = _uiState.value.copy(
            updateProfileApiState = ApiState.LOADING,
        )

        viewModelScope.launchApiRequest(
            coroutineName = "updateProfile",
            exceptionBlock = { e ->
                Timber.w(e, "Error while updating profile")
                val displayableError = if (e is AccountException) {
                    // Only the first error line gets the "- " prefix, because `joinToString` adds
                    // `prefix` once. For example, errors ["a", "b"] give "- a\nb".
                    context.getString(
                        com.elsavia.core.R.string.user_update_error,
                        e.displayableErrors(context, ContextPageError.ACCOUNT_UPDATE).joinToString(separator = "\n", prefix = "- ")
                    )
                } else {
                    context.getString(com.elsavia.core.R.string.error_authentication)
                }
                _uiState.value = _uiState.value.copy(
                    updateProfileApiState = ApiState.IDLE,
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        message = displayableError,
                    ),
                    successUpdate = false,
                )
            },
        ) {
            // The profile from `_mfaUiState` is changed in place below, and the same object is
            // then sent and passed to `applyProfileUpdateSuccess`.
            val updatedProfile = _mfaUiState.value.profile ?: return@launchApiRequest

            if (updatedProfile.isProfessional()) {
                val updatedCompanyAddress = _uiState.value.companyAddress
                if (updatedCompanyAddress != null) {
                    // If the profile has no company, the edited company address is dropped.
                    updatedProfile.company?.address = updatedCompanyAddress
                }
            } else {
                val updatedBillingAdress = _uiState.value.billingAddress
                if (updatedBillingAdress != null) {
                    // Every billing entry is removed before the edited one is added, so exactly
                    // one billing address is sent.
                    updatedProfile.addresses = updatedProfile.addresses.toMutableList().apply {
                        removeAll { it.addressType == UserAccountAddress.Types.BILLING.type }
                        add(updatedBillingAdress)
                    }
                }
            }
            val originalProfile = _uiState.value.originalProfile
            val loginEmail = _uiState.value.loginEmail
            // The login email is set only when it is present and differs from the loaded one, so
            // an unchanged login is not sent again.
            if (loginEmail != null && loginEmail != originalProfile?.loginEmail()) {
                updatedProfile.setDefaultLoginEmail(loginEmail)

            }
            // A number that cannot be formatted becomes "", which is then compared with the
            // original and may clear the login phone.
            _uiState.value.loginPhoneNumber?.let {
                val countryCode = _uiState.value.countryList?.find { it.countryCode == _uiState.value.loginPhoneCountryCode } ?: countryUtils.FRANCE
                val loginPhoneNUmber = phoneUtils.formatInternationalNumber(
                    it,
                    countryCode ) ?: ""
                if (loginPhoneNUmber != originalProfile?.loginPhoneNumber()) {
                    updatedProfile.setDefaultLoginPhoneNumber(loginPhoneNUmber)
                }
            }
            // The contact email and phone are always set, with "" standing in for a missing value.
            // The phone country falls back to France as in `checkFields`.
            updatedProfile.setDefaultContactEmail(_uiState.value.contactEmail ?: "")
            val countryCode = _uiState.value.countryList?.find { it.countryCode == _uiState.value.contactPhoneCountryCode } ?: countryUtils.FRANCE
            val contactPhoneNumber = phoneUtils.formatInternationalNumber(
                _uiState.value.contactPhoneNumber,
                countryCode ) ?: ""
            updatedProfile.setDefaultContactPhoneNumber(contactPhoneNumber)
            val company = updatedProfile.company
            // The company is sent first and only when `canBeUpdated()` is true. If that call
            // throws, the profile update is skipped.
            if (company?.canBeUpdated() == true) {
                userRepo.updateCompany(company)
                Timber.d("RCU company updated")
            }

            userRepo.updateProfile(updatedProfile)
            Timber.d("RCU profile updated")

            // `checkFields` runs after `applyProfileUpdateSuccess`, so the changed flag is
            // recomputed against whatever original state that call leaves behind.
            withContext(Dispatchers.Main) {
                applyProfileUpdateSuccess(updatedProfile)
                checkFields()
            }
        }
    }

    /**
     * Clearing `toastData` lets the next error show a new toast.
     */
    fun closeToast() {
        _uiState.value = _uiState.value.copy(
            toastData = null
        )
    }

    fun redirectAccount() {
        deepLinkManager.navigate("account")
    }

    fun showCountryPicker(countryPickerState: CountryPickerState?) {
        _uiState.value = _uiState.value.copy(
            countryPickerState = countryPickerState
        )
    }

    fun showItemPicker(itemPickerState: ItemPickerState?) {
        _uiState.value = _uiState.value.copy(
            itemPickerState = itemPickerState
        )
    }

    fun redirectToProfileAddress() {
        deepLinkManager.navigate("profile_addresses")
    }

    /**
     * Tracking runs after the parent has shown the sheet, with the MFA screen label and the extra
     * true argument.
     */
    override fun showSafeBottomSheet() {
        super.showSafeBottomSheet()
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - Mes infos perso - MFA", true)
    }

}
