/*
 * Holds the state of the profile completion form as one immutable value: the API loading state,
 * the identifier, password and login context, the form itself, lists of options for the pickers,
 * search and validation flags, and signals such as toasts, scrolling and open pickers. As a data
 * class, a new state is made with copy, which keeps every field that is not named.
 */
package com.elsavia.ui.account.login.form

import elsavia.network.models.geo.BLGCity

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFunction
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.consents.ConsentsUiSate

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Only consentData has no default, so every construction must pass it. Every other field starts
 * from a default: the API state is LOADING and a password is required. SIRET and zip code searches
 * count as valid, but search is unavailable. The validation loader is hidden and validation is
 * disabled. No scroll is requested, and every list, picker, message and path is null.
 */
data class ProfileCompletionUiState(
    val apiState: ApiState = ApiState.LOADING,
    val identifier: String? = null,
    val password: String? = null,
    val workflow: LoginWorkflow? = null,
    val origin: AuthOrigin? = null,
    val isPasswordRequired: Boolean = true,
    val allowStatusUpdate: Boolean = true,
    val form: ProfileCompletionForm? = null,
    val searchSiretValid: Boolean = true,
    val searchZipCodeValid: Boolean = true,
    val searchAvailable: Boolean = false,
    val civilityList: List<Gender>? = null,
    val countryList: List<CountryModel>? = null,
    val cityList: List<BLGCity>? = null,
    val deliveryCityList: List<BLGCity>? = null,
    val storeList: List<Store>? = null,
    val categoryList: List<CompanyFieldValue>? = null,
    val availableCategoryList: List<CompanyFieldValue>? = null,
    val functionList: List<CompanyFunction>? = null,
    val toastData: ToastData? = null,
    val clearFormState: ClearFormBottomSheetState? = null,
    val errorMessage: String? = null,
    val companySearchState: CompanySearchState? = null,
    val showValidationLoader: Boolean = false,
    val isValidationEnabled: Boolean = false,
    val scrollToTop: Boolean = false,
    val scrollToCompanyDetails: ScrollToPosition = ScrollToPosition(false, 0),
    val consentData: ConsentsUiSate.Data,
    val formValidation: FormValidation = FormValidation(),
    val countryPickerState: CountryPickerState? = null,
    val itemPickerState: ItemPickerState? = null,
    val redirectPath: String? = null,
)
