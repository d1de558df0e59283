/*
 * Drives the profile address screens: it loads the user's profile, holds the address being created
 * or edited in one MutableStateFlow, and checks each edit before saving is allowed. Network calls
 * run through launchApiRequest. Their exception blocks turn failures into error toasts or an ERROR
 * api state. Results are written back on Dispatchers.Main, often through update objects such as
 * InitProfileUpdate or CheckFieldsUpdate that receive this view model. Each update setter copies
 * one field into uiState.address and then calls checkFields, which recomputes validity and whether
 * the address differs from originalAddress. Setters copy through a nullable address, so they
 * change nothing until selectedAddress or initNewAddress has set one.
 */
package com.elsavia.ui.account.details.address

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.geo.BLGCity
import elsavia.network.repositories.interfaces.IGeoRepository
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.data.utils.takeIfNotBlank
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
 * View model for viewing a User address and updating it
 */
class ProfileAddressViewModel : MfaViewModel(), KoinComponent {

    /**
     * Dependencies are resolved lazily through Koin on first access; the internal ones are visible
     * to the whole module, not just this class.
     */
    internal val context: Context by inject()
    internal val userRepo: UserRepo by inject()
    internal val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()


    /**
     * Single mutable source of screen state; every change replaces the whole value with a copy, so
     * collectors of uiState receive a new emission each time.
     */
    internal val _uiState = MutableStateFlow(
        ProfileAddressUiState()
    )

    /**
     * Read-only view of _uiState handed to the UI, so only code with module access can write
     * state.
     */
    val uiState: StateFlow<ProfileAddressUiState> = _uiState


    /**
     * Initialize View model's data
     */
    fun init() {
        // Resets state first so a re-opened screen does not show an address, toast or flags left
        // from a previous session.
        _uiState.value = ProfileAddressUiState()

        // Any failure while fetching the profile or the MFA flag only sets apiState to ERROR; no
        // toast is shown for loading errors.
        viewModelScope.launchApiRequest(
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.ERROR
                )
            },
            coroutineName = "loadProfile"
        ) {

            val profile = userRepo.fetchProfile()

            // Runs after fetchProfile returns, so both requests are sequential inside the same
            // coroutine.
            val isMFAMandatory = userRepo.isMFAMandatory()

            applyProfile(profile, isMFAMandatory)
        }

        // The page is recorded right away, without waiting for the profile request to finish.
        setCurrentPageUseCase(Page.AccountAddressList())
    }


    /**
     * Apply downloaded profile to the current state
     *
     * @param profile User's profile
     * @param isMFAMandatory Indicates if MFA is mandatory for the user
     */
    private suspend fun applyProfile(profile: UserAccountInfo?, isMFAMandatory: Boolean) {
        // Applies the profile on the main dispatcher so this state change is ordered with the
        // UI-driven edits that also write _uiState.
        withContext(Dispatchers.Main) {
            InitProfileUpdate(this@ProfileAddressViewModel, profile, isMFAMandatory).update()
        }
    }


    /**
     * Called to set given address as favorite profile address
     *
     * @param address Address to set as favorite
     */
    fun setFavoriteProfileAddress(address: UserAccountAddress, isPro: Boolean) {
        // Only one favorite request at a time: while favoriteIdInProgress holds an id, further
        // calls are ignored. The success path and the exception block both clear it, so the guard
        // reopens either way.
        if (_uiState.value.favoriteIdInProgress == null) {
            _uiState.value = _uiState.value.copy(favoriteIdInProgress = address.id)

            viewModelScope.launchApiRequest(
                exceptionBlock = { throwable ->
                    Timber.w(throwable, "Error while updating favorite address")

                    val errorMessage = if (throwable is AccountException) {
                        // joinToString puts the "- " prefix only once at the start, so errors
                        // ["A", "B"] become "- A\nB" inside the formatted message.
                        context.getString(R.string.user_update_error,
                            throwable.displayableErrors(context).joinToString("\n", "- "))
                    } else {
                        // Any error that is not an AccountException falls back to the generic
                        // authentication error string.
                        context.getString(R.string.error_authentication)
                    }

                    _uiState.value = _uiState.value.copy(
                        toastData = ToastData(
                            ToastType.Error,
                            duration = ToastDuration.Short,
                            message = errorMessage
                        ),
                        favoriteIdInProgress = null
                    )
                },
                coroutineName = "setFavoriteProfileAddress"
            ) {
                sendFavoriteProfileAddress(address, isPro)
            }
        }
    }


    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    fun trackScreenView(page: Page = Page.AccountAddressList(), errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(page = page, errorStatus = errorStatus)
    }

    /**
     * Records a normal screen view, then a CSQ screen whose name depends on whether the page is a
     * billing page, a delivery page, or anything else, which falls back to the list screen name.
     */
    fun trackScreen(page: Page = Page.AccountAddressList()) {
        trackScreenView(page, false)
        // Pages are matched by comparing their cat2 value with fresh Page instances, not by type,
        // so any page sharing that cat2 counts as billing or delivery.
        val billing = page.cat2 == Page.AccountNewBilling().cat2 || page.cat2 == Page.AccountBillingModification().cat2
        val delivery = page.cat2 == Page.AccountNewDelivery().cat2 || page.cat2 == Page.AccountDeliveryModification().cat2
        trackingRepo.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = when {
                billing -> "Ecran principal - Mes adresses - facturation"
                delivery -> "Ecran principal - Mes adresses - livraison"
                else -> "Ecran principal - Mes adresses"
            }
        )
    }

    fun trackingClickNavigationValidate() {
        // Exhaustive over the two address types; isNewAddress then picks the "New" page or the
        // "Modification" page as the tracking source.
        val page = when (_uiState.value.addressType) {
            ProfileAddressType.billing -> if(_uiState.value.isNewAddress) Page.AccountNewBilling() else Page.AccountBillingModification()
            ProfileAddressType.delivery -> if(_uiState.value.isNewAddress) Page.AccountNewDelivery() else Page.AccountDeliveryModification()
        }
        trackingRepo.trackClickNavigation(source = page,
                clickName = "valider")
    }


    /**
     * Select given address as the address to update/copy
     *
     * @param address Address selected
     */
    fun selectedAddress(address: UserAccountAddress, addressType: ProfileAddressType) {
        // The screen is tracked before the state changes, using the modification page that matches
        // the address type.
        when (addressType) {
            ProfileAddressType.billing -> trackScreen(Page.AccountBillingModification())
            ProfileAddressType.delivery -> trackScreen(Page.AccountDeliveryModification())
        }
        // Marks the address as existing so saveChanges updates it instead of adding it. isFavorite
        // starts from isDefault, and shouldBackOnToastEnd is cleared so an earlier successful save
        // does not trigger back navigation.
        _uiState.value = _uiState.value.copy(
            address = address,
            isNewAddress = false,
            isFavorite = address.isDefault,
            addressType = addressType,
            shouldBackOnToastEnd = false
        )
    }

    /**
     * Find list of cities matching given zip code
     *
     * @param zipCode Zip code to search cities for
     */
    private fun findCityList(zipCode: String) {
        // Only inputs of exactly five characters are looked up; for example "7500" just clears the
        // city list while "75001" starts a request. Digits are not checked here.
        if (zipCode.length != 5) {
            _uiState.value = _uiState.value.copy(
                cityList = emptyList()
            )
            return
        }

        // Lookup failures are only logged and clear the list; the user sees no toast.
        viewModelScope.launchApiRequest(
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while loading cities for zipCode '$zipCode'")

                _uiState.value = _uiState.value.copy(
                    cityList = emptyList()
                )
            },
            coroutineName = "findCityList") {

            val geoRepository: IGeoRepository = kmm.geoRepository

            // Any exception raised by the request or by checkResult is handled by the exception
            // block above.
            val cityList = geoRepository.getCities(zipCode).checkResult()

            applyCities(cityList)
        }
    }


    /**
     * Apply given city list to uiState
     *
     * @param cityList List to apply
     */
    private suspend fun applyCities(cityList: List<BLGCity>) {
        withContext(Dispatchers.Main) {
            // Switches to the main dispatcher before FindCityListUpdate writes the new list into
            // state.
            FindCityListUpdate(this@ProfileAddressViewModel, cityList).update()
        }

    }


    /**
     * Notify view model the civility has been modified
     *
     * @param civility Modified civility
     */
    fun updateCivility(civility: String) {
        // The label chosen in the UI is matched back to a civility model by its localized label.
        // An unmatched label leaves civility unchanged, but checkFields still runs.
        val newCivility = _uiState.value.civilityList?.firstOrNull {
            it.getLabel(context.resources) == civility
        }

        if (newCivility != null) {
            _uiState.value = _uiState.value.copy(
                address = _uiState.value.address?.copy(civility = newCivility.rcuType)
            )
        }

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the last name has been modified
     *
     * @param lastName Modified last name
     */
    fun updateLastName(lastName: String) {
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(lastName = lastName)
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the first name has been modified
     *
     * @param firstName Modified first name
     */
    fun updateFirstName(firstName: String) {
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(firstName = firstName)
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the country has been modified
     *
     * @param countryName Modified country
     */
    fun updateCountry(countryName: String) {
        // The country is matched by display name; if no entry matches, nothing changes and
        // checkFields is not called.
        val countryCode = _uiState.value.countryList?.firstOrNull { it.name == countryName }?.countryCode

        if (countryCode != null) {
            // Changing the country clears zip code, localization code and city because they belong
            // to the previous country, so checkFields reports the fields invalid until they are
            // filled in again.
            _uiState.value = _uiState.value.copy(
                address = _uiState.value.address?.copy(
                    zipCode = null,
                    localizationCode = null,
                    city = "",
                    country = countryCode
                )
            )

            // Update fields
            checkFields()
        }
    }

    /**
     * Notify view model the address has been modified
     *
     * @param address Modified address
     */
    fun updateAddress(address: String) {
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(address = address)
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the complement has been modified
     *
     * @param complement Modified complement
     */
    fun updateComplement(complement: String) {
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(complement = complement)
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the suite 1 has been modified
     *
     * @param suite1 Modified suite 1
     */
    fun updateSuite1(suite1: String) {
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(suite1 = suite1)
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the suite 2 has been modified
     *
     * @param suite2 Modified suite 2
     */
    fun updateSuite2(suite2: String) {
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(suite2 = suite2)
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the zip code has been modified
     *
     * @param zipCode Modified zip code
     */
    fun updateZipCode(zipCode: String) {
        // The zip code is stored first so that checkFields and the isFromFrance test both see the
        // new value.
        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(zipCode = zipCode)
        )

        // Update fields
        checkFields()

        // Find city list
        if (_uiState.value.address.isFromFrance()) {
            // The city lookup runs only for French addresses; zip codes typed for other countries
            // never reach the geo repository.
            findCityList(zipCode)
        }
    }

    /**
     * Notify view model the city has been modified
     *
     * @param city Modified city
     */
    fun updateCity(city: String) {
        // For French addresses the typed city is matched by name against the looked-up list. A
        // match overrides zipCode with the city's own zip and fills localizationCode from its
        // insee. Without a match the current zipCode is kept.
        val cityModel = if (_uiState.value.address.isFromFrance()) _uiState.value.cityList?.firstOrNull { it.name == city } else null

        _uiState.value = _uiState.value.copy(
            address = _uiState.value.address?.copy(
                city = city,
                zipCode = cityModel?.zipCode ?: _uiState.value.address?.zipCode,
                localizationCode = cityModel?.insee.takeIfNotBlank()
            )
        )

        // Update fields
        checkFields()
    }

    /**
     * Notify view model the favorite flag has been modified
     *
     * @param isFavorite Indicates if user defined the address as favorite address
     */
    fun updateFavorite(isFavorite: Boolean) {
        // Does not call checkFields, and isFavorite is not part of the modification check, so
        // toggling it alone does not change canSaveChanges.
        _uiState.value = _uiState.value.copy(isFavorite = isFavorite)
    }

    /**
     * Check fields and indicate if modifications can be applied
     */
    private fun checkFields() {
        // Runs as a background computation on a snapshot of state read at its start. Fields are
        // valid only with non-blank names, civility, address, city and zip. French addresses also
        // need a five-character zip: "7500" fails in France, while "1000" passes elsewhere.
        viewModelScope.launchComputationRequest("checkFields") {
            val originalAddress = _uiState.value.originalAddress
            val address = _uiState.value.address
            val phoneCountryCode = _uiState.value.phoneCountryCode
            // The phone country comes from phoneCountryCode matched against countryList, falling
            // back to France when nothing matches.
            val phoneCountry = _uiState.value.countryList?.firstOrNull { it.countryCode == phoneCountryCode }
                ?: countryUtils.FRANCE
            val phoneNumber = address?.phoneNumber

            // An empty phone number is accepted
            val isPhoneNumberValid = phoneNumber.isNullOrBlank() || isPhoneValid(phoneCountry, phoneNumber)

            // French addresses need a 5 digits zip code and a city
            val areFieldsValid = address != null &&
                !address.firstName.isNullOrBlank() &&
                address.lastName.isNotBlank() &&
                address.address.isNotBlank() &&
                address.city.isNotBlank() &&
                address.civility.isNotBlank() &&
                !address.zipCode.isNullOrBlank() &&
                (!address.isFromFrance() || address.zipCode?.length == 5) &&
                (address.city.isNotEmpty() || !address.isFromFrance())

            // Civility and names are compared directly; the other text fields go through
            // takeIfNotBlank on both sides. Phone number and favorite flag are not compared, so
            // editing only those does not count as a modification.
            val isModified = !(address?.civility == originalAddress?.civility &&
                address?.firstName == originalAddress?.firstName &&
                address?.lastName == originalAddress?.lastName &&
                address?.address.takeIfNotBlank() == originalAddress?.address.takeIfNotBlank() &&
                address?.complement.takeIfNotBlank() == originalAddress?.complement.takeIfNotBlank() &&
                address?.suite1.takeIfNotBlank() == originalAddress?.suite1.takeIfNotBlank() &&
                address?.suite2.takeIfNotBlank() == originalAddress?.suite2.takeIfNotBlank() &&
                address?.zipCode.takeIfNotBlank() == originalAddress?.zipCode.takeIfNotBlank() &&
                address?.city.takeIfNotBlank() == originalAddress?.city.takeIfNotBlank() &&
                address?.country.takeIfNotBlank() == originalAddress?.country.takeIfNotBlank())

            // The three computed flags are applied together on the main dispatcher through
            // CheckFieldsUpdate.
            withContext(Dispatchers.Main) {
                CheckFieldsUpdate(this@ProfileAddressViewModel, isModified, areFieldsValid, isPhoneNumberValid).update()
            }
        }
    }


    private fun isPhoneValid(phoneCountry: CountryModel, phoneNumber: String?): Boolean {
        // Returns false for a null number; blank numbers never reach this because checkFields
        // accepts them before calling it.
        return phoneNumber?.let { phoneUtils.isContactPhoneNumberValid(phoneCountry, it) } == true
    }

    /**
     * Save address changes to the server
     */
    fun saveChanges() {
        // Guards against double submission; the comparison is with true because currentlySaving is
        // nullable.
        if (_uiState.value.currentlySaving == true) {
            return
        }

        // Loading and saving flags are raised before the request starts, so the UI can hide the
        // keyboard and block input right away.
        _uiState.value = _uiState.value.copy(
            hideKeyboard = true,
            isLoading = true,
            currentlySaving = true
        )

        val address = _uiState.value.address ?: return
        val isNew = _uiState.value.isNewAddress

        // finalBlock resets the loading flags and disables saving, while the exception block shows
        // the error toast.
        viewModelScope.launchApiRequest(
            finalBlock = {
                _uiState.value = _uiState.value.copy(
                    canSaveChanges = false,
                    isLoading = false,
                    currentlySaving = false
                )
            },
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while updating profile")

                val errorMessage = if (throwable is AccountException) {
                    context.getString(R.string.user_update_error,
                        throwable.displayableErrors(context).joinToString("\n", "- "))
                } else {
                    context.getString(R.string.error_authentication)
                }

                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        duration = ToastDuration.Short,
                        message = errorMessage
                    ),
                    currentlySaving = false
                )
            },
            coroutineName = if(isNew) "createAddress" else"modifyAddress"
        ) {

            // The phone country is chosen exactly as in checkFields, so formatting uses the same
            // country that validation used.
            val countryCode = _uiState.value.countryList?.firstOrNull { it.countryCode == _uiState.value.phoneCountryCode } ?: countryUtils.FRANCE

            // Parse correctly phone number with country code
            val formattedPhoneNumber = phoneUtils.formatInternationalNumber(address.phoneNumber, countryCode)

            // Writes the formatted number into the address object taken from state, the same
            // instance later stored as both address and originalAddress.
            address.phoneNumber = formattedPhoneNumber

            // Update connected user favorite if necessary
            if (_uiState.value.isFavorite == true) {
                // Only ever sets isDefault to true; an unchecked favorite does not clear an
                // existing default here.
                address.isDefault = true
            }

            val accountUserAddress = AccountUserAddress.fromUserAccountAddress(address)

            // isNew is captured before launch, so the choice between add and update follows the
            // state at the time saveChanges was called.
            if(isNew) {
                userRepo.addUserAddress(accountUserAddress)
            } else {
                userRepo.updateUserAddress(accountUserAddress)
            }

            Timber.d("Profile updated")

            withContext(Dispatchers.Main) {
                // Setting originalAddress to the saved address makes the following checkFields see
                // no modification, and shouldBackOnToastEnd lets the success toast lead back.
                _uiState.value = _uiState.value.copy(
                    address = address,
                    originalAddress = address,
                    shouldBackOnToastEnd = true
                )
                SaveChangesSuccessUpdate(this@ProfileAddressViewModel, isNew).update()

                // Recomputes the flags against the new originalAddress, so isModified becomes
                // false after a successful save.
                checkFields()
            }
        }
    }

    /**
     * The click is always tracked against the delivery modification page before the request
     * starts.
     */
    fun deleteAddress(address: UserAccountAddress) {
        trackingRepo.trackClickNavigation(
            source = Page.AccountDeliveryModification(),
            clickName = "supprimer"
        )

        // A failed delete only shows an error toast built the same way as for updates, with the
        // delete-specific message.
        viewModelScope.launchApiRequest(
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while deleting address")

                val errorMessage = if (throwable is AccountException) {
                    context.getString(R.string.user_delete_address_error,
                        throwable.displayableErrors(context).joinToString("\n", "- "))
                } else {
                    context.getString(R.string.error_authentication)
                }

                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        ToastType.Error,
                        duration = ToastDuration.Short,
                        message = errorMessage
                    )
                )
            },
            coroutineName = "deleteAddress"
        ) {
            sendDeleteAddress(address)
        }
    }

    /**
     * Ask to set given address as favorite profile address
     * Set in backend, then updated locally.
     *
     * @param address Address to set as favorite
     */
    private suspend fun sendFavoriteProfileAddress(address: UserAccountAddress, isPro: Boolean) {
        // Calls the three-argument overload, which differs from the public two-argument method, so
        // there is no recursion.
        setFavoriteProfileAddress(isPro, this, address)

        withContext(Dispatchers.Main) {
            // Clears the in-progress id on the main dispatcher after the backend call succeeds,
            // reopening the guard in setFavoriteProfileAddress.
            _uiState.value = _uiState.value.copy(favoriteIdInProgress = null)
        }
    }

    private suspend fun sendDeleteAddress(address: UserAccountAddress) {
        // The whole delete, including any state change on success, is left to DeleteAddressTask,
        // which receives this view model.
        DeleteAddressTask(address, this).invoke()
    }

    /**
     * Passing null removes the picker from state.
     */
    fun showItemPicker(itemPickerState: ItemPickerState?) {
        _uiState.value = _uiState.value.copy(
            itemPickerState = itemPickerState
        )
    }

    fun initNewAddress(addressType: ProfileAddressType) {
        // The empty address is built from the profile held in the MFA state, which may be null.
        val profile = _mfaUiState.value.profile

        val newAddress: UserAccountAddress = when (addressType) {
            ProfileAddressType.billing -> {
                trackScreen(Page.AccountNewBilling())
                UserAccountAddress.emptyBillingAddress(profile)
            }

            ProfileAddressType.delivery -> {
                trackScreen(Page.AccountNewDelivery())
                UserAccountAddress.emptyDeliveryAddress(profile)
            }
        }

        // Only address and addressType change here; other flags keep their current values.
        _uiState.value = _uiState.value.copy(
            address = newAddress,
            addressType = addressType
        )
    }

    fun redirectProfileDetails() {
        deepLinkManager.navigate(
            internalPath = "profile_details",
            arguments = Bundle().apply {
                // The flag tells the profile details destination that navigation came from the
                // address screen.
                putBoolean("from_address", true)
            }
        )
    }

    /**
     * Billing is locked only for a professional profile whose company has both inseeUpdatedDate
     * and siret set; no profile, a non-professional profile or no company all give false.
     */
    fun isBillingAddressLocked(): Boolean {
        return _mfaUiState.value.profile?.let { profile ->
            if (!profile.isProfessional()) return false
            val company: CompanyInfo = profile.company ?: return false
            return company.inseeUpdatedDate != null && company.siret != null
        } ?: false
    }

    override fun showSafeBottomSheet() {
        // Keeps the parent behavior and adds a CSQ screen event for the MFA sheet.
        super.showSafeBottomSheet()
        trackingRepo.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = "Ecran principal - Mes adresses - MFA")
    }

    fun showDeleteBottomSheet(show: Boolean) {
        // The flag only controls whether the delete confirmation sheet is shown; deleting happens
        // through deleteAddress.
        _uiState.value = _uiState.value.copy(
            showDeleteBottomSheet = show
        )
    }

    fun redirectBillingAddress() {
        // Navigates by internal path; the delivery variant below works the same way.
        deepLinkManager.navigate("profile_address_billing")
    }

    fun redirectDeliveryAddress() {
        deepLinkManager.navigate("profile_address_delivery")
    }
}
