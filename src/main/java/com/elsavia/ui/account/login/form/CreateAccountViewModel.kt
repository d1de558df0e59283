/*
 * Drives an account-creation form for private or professional customers through one
 * ProfileCompletionUiState held in a StateFlow. init builds the form from the stored draft and the
 * login workflow's credentials, then starts the category, city and store lookups. After that, each
 * update method copies the form with one changed field and hands it to updateForm, which publishes
 * it, saves the draft in the background and recomputes whether validation is enabled. Company
 * search, paging and selection fill the company and address fields. validateForm normalizes the
 * phone number, runs the registration check, then creates or updates the account and moves on to
 * the next login step.
 */
package com.elsavia.ui.account.login.form

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.core.R
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.event.ClearHeaderCacheEvent
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.models.rest.woozmap.toPlacesSuggestion
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.isFrance
import com.elsavia.data.models.user.isSiretValid
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.UserAccountConsent
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.models.user.updateContactConsents
import com.elsavia.data.models.user.updateConsentValue
import com.elsavia.data.network.WoosMapApi
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.ContextPageError
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.CredentialsType
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.UserCategory
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.ui.account.consents.ConsentsUiSate
import com.elsavia.ui.account.consents.initConsentsData
import com.elsavia.ui.account.consents.mapToConsentData
import com.elsavia.ui.account.consents.onUpdateAllContactConsents
import com.elsavia.ui.account.consents.updateConsent
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Dependencies come lazily from Koin through by inject(), so each one is resolved on first use.
 * Apart from the injected services, the only mutable state is _uiState and selectedCompany. Every
 * public method reads _uiState.value, copies it and writes it back.
 */
class CreateAccountViewModel : ViewModel(), KoinComponent {
    private val context: Context by inject()
    private val userRepo: UserRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val woosMapApi: WoosMapApi by inject()
    private val environmentManager: EnvironmentManager by inject()
    /**
     * Internal rather than private, so code in the same module outside this class can reach it.
     */
    internal val loginWorkflowManager: LoginWorkflowManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val installRepo: InstallationManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    private val kmm: BLGMobileSDK by inject()

    /**
     * The company chosen from the search results. selectCompany sets it, and
     * enableManualCompanyForm and clearCompanyForm reset it to null. Account creation receives it
     * only when the form is professional. It lives outside uiState and is not part of the saved
     * draft.
     */
    private var selectedCompany: CompanyInfo? = null

    /**
     * form starts as null, and the update methods change it only through form?.copy, so they have
     * no effect until init has set a form. Each write is a read-copy-write on value, so a result
     * written from a coroutine merges into whatever state is current when it lands.
     */
    internal val _uiState =
        MutableStateFlow(
            ProfileCompletionUiState(
                consentData = initConsentsData(context),
            ),
        )
    /**
     * Read-only view handed to the UI. It is the same flow object as _uiState.
     */
    val uiState: StateFlow<ProfileCompletionUiState>
        get() = _uiState

    /**
     * True when at least one of the five consent fields is set. A null form yields false because
     * every safe call gives null.
     */
    private fun isFormConsentsPresent(form: ProfileCompletionForm?): Boolean =
        form?.consentEmail != null ||
            form?.consentSms != null ||
            form?.consentMail != null ||
            form?.consentOpposite != null ||
            form?.consentSurvey != null

    /**
     * Rebuilds the consent UI from the values saved in the draft, mapping each field with its
     * consent name from UserAccountConsent.Names. init uses it only when isFormConsentsPresent is
     * true; otherwise the defaults come from initConsentsData.
     */
    private fun initConsentsFromForm(
        form: ProfileCompletionForm,
        context: Context,
    ): ConsentsUiSate.Data {
        val emailConsentMapped =
            form.consentEmail.mapToConsentData(
                context,
                UserAccountConsent.Names.EMAIL.consentName,
            )
        val smsConsentMapped =
            form.consentSms.mapToConsentData(context, UserAccountConsent.Names.SMS.consentName)
        val mailConsentMapped =
            form.consentMail.mapToConsentData(
                context,
                UserAccountConsent.Names.MAIL.consentName,
            )
        val oppositeConsentMapped =
            form.consentOpposite.mapToConsentData(
                context,
                UserAccountConsent.Names.OPPOSITE.consentName,
            )
        val surveyConsentMapped =
            form.consentSurvey.mapToConsentData(
                context,
                UserAccountConsent.Names.SURVEY.consentName,
            )
        return ConsentsUiSate.Data(
            consentEmail = emailConsentMapped,
            consentSMS = smsConsentMapped,
            consentSurvey = surveyConsentMapped,
            consentMail = mailConsentMapped,
            consentOpposite = oppositeConsentMapped,
        )
    }

    /**
     * Must run before the update methods, because it is what puts a form into the state. The order
     * matters. The draft is loaded and overlaid with credential data first, then the state is
     * published, and only then do the lookups start, because findCategoryList and the validation
     * check read the form from the state.
     */
    fun init(
        identifier: String?,
        password: String?,
        origin: AuthOrigin?,
        workflow: LoginWorkflow?,
        redirectPath: String?,
    ) {
        trackScreenView()
        userTrackingRepo.trackBatchEvent("started_registration")
        // A draft whose email differs from identifier is discarded and a fresh one is loaded. For
        // example, a draft with email A and identifier B is cleared. A null identifier keeps a
        // draft whose email is also null.
        var form = userRepo.loadProfileCompletionForm()
        if (form.email != identifier) {
            userRepo.clearCompletionForm()
            form = userRepo.loadProfileCompletionForm()
        }
        // The three credential checks are separate ifs on the same type, so at most one applies.
        // EMAIL puts the credential id into email. PHONE puts it into phoneNumber, with a country
        // code derived from the credentials. SOCIAL copies email and names from r5Profile, which
        // writes null into those fields when r5Profile is absent.
        if (workflow != null) {
            if (workflow.credentials.type == CredentialsType.EMAIL) {
                form = form.copy(email = workflow.credentials.id)
            }

            if (workflow.credentials.type == CredentialsType.PHONE) {
                form =
                    form.copy(
                        phoneNumber = workflow.credentials.id,
                        phoneCountry = workflow.credentials.getCountry(countryUtils, phoneUtils)?.countryCode,
                    )
            }
            if (workflow.credentials.type == CredentialsType.SOCIAL) {
                form =
                    form.copy(
                        email = workflow.r5Profile?.email,
                        firstname = workflow.r5Profile?.givenName,
                        lastname = workflow.r5Profile?.familyName,
                    )
            }
        } else {
            // Without a workflow, the identifier becomes the email, even when it is null.
            form = form.copy(email = identifier)
        }

        val consentData =
            if (isFormConsentsPresent(form)) {
                initConsentsFromForm(
                    form,
                    context,
                )
            } else {
                initConsentsData(context, null)
            }

        // The tracked screen label depends only on isProfessional; null counts as private.
        if (form.isProfessional == true) {
            userTrackingRepo.trackCSQScreen("Login", "Inscription - rentrer les informations du client pro", true)
        } else {
            userTrackingRepo.trackCSQScreen(
                "Login",
                "Inscription - rentrer les informations du client particulier ",
                true,
            )
        }

        // isPasswordRequired is false only for SOCIAL credentials, so a null workflow still
        // requires a password. civilityList is fixed to two genders, and apiState is reset to
        // IDLE.
        _uiState.value =
            _uiState.value.copy(
                apiState = ApiState.IDLE,
                identifier = identifier,
                password = password,
                workflow = workflow,
                origin = origin,
                form = form,
                isPasswordRequired = workflow?.credentials?.type != CredentialsType.SOCIAL,
                                civilityList = listOf(Gender.MALE, Gender.FEMALE),
                countryList = countryUtils.countryList,
                consentData = consentData,
                redirectPath = redirectPath,
            )

        // Launched after the state holds the form, because its coroutine reads the form to pick
        // the function list of the saved category.
        findCategoryList()

        // The billing and delivery zip codes each trigger lookups only when isFrance holds. Both
        // calls write storeList, so when both zip codes are set, the list shown is whichever store
        // lookup finishes last.
        val zipcode = form.zipcode
        if (form.isFrance && zipcode != null) {
            findCityList(
                isFormDelivery = false,
                zipCode = zipcode,
            )
            findStoreList(zipcode)
        }
        val deliveryZipCode = form.deliveryZipCode
        if (form.isFrance && deliveryZipCode != null) {
            findCityList(
                isFormDelivery = true,
                zipCode = deliveryZipCode,
            )
            findStoreList(deliveryZipCode)
        }

        // Runs after all fields are set, so the button reflects the restored draft.
        // searchAvailable is then computed from the same form.
        updateValidationButton()
        _uiState.value =
            _uiState.value.copy(
                searchAvailable = isCompanySearchAvailable(form),
            )
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        userTrackingRepo.trackScreenView(page = Page.ProfileForm, errorStatus = errorStatus)
    }

    /**
     * Replays init with the identifier, password, origin, workflow and redirect path kept in the
     * state. The form is rebuilt from the saved draft, not taken from the in-memory state.
     */
    fun reInit() {
        init(
            _uiState.value.identifier,
            _uiState.value.password,
            _uiState.value.origin,
            _uiState.value.workflow,
            _uiState.value.redirectPath,
        )
    }

    /**
     * Leaves the form by deep link: to home when onboarding may be skipped, otherwise to
     * onboarding.
     */
    fun close() {
        if (installRepo.shouldSkipOnboarding) {
            deepLinkManager.navigate("home")
        } else {
            deepLinkManager.navigate("onboarding")
        }
    }

    /**
     * Loads the company categories. availableCategoryList starts as a full copy and is then
     * narrowed by updateAvailableCategoryList. On failure the error is only logged, and the lists
     * keep their previous values.
     */
    private fun findCategoryList() {
        viewModelScope.launchApiRequest(
            "findCategoryList",
            { Timber.w(it, "Error while loading categories") },
        ) {
            // functionList comes from the loaded category whose code equals the saved
            // companyCategory. No saved category, or no match, gives null.
            val form = _uiState.value.form
            val categories = userRepo.getCompanyCategoryList()
            _uiState.value =
                _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    categoryList = categories,
                    availableCategoryList = categories.toList(),
                    functionList = form?.companyCategory?.let { code -> categories.find { it.code == code }?.functions },
                )
            updateAvailableCategoryList()
        }
    }

    /**
     * Fills cityList from the zip code, or deliveryCityList when isFormDelivery is true.
     */
    private fun findCityList(
        isFormDelivery: Boolean,
        zipCode: String,
    ) {
        // Any length other than five characters clears the target list without a request. For
        // example, 7500 clears it and 75001 is looked up. Only the length is checked, not whether
        // the characters are digits.
        if (zipCode.length != 5) {
            if (isFormDelivery) {
                _uiState.value = _uiState.value.copy(deliveryCityList = emptyList())
            } else {
                _uiState.value = _uiState.value.copy(cityList = emptyList())
            }
            return
        }

        // A failed lookup also clears the target list, so a list from a previous zip code does not
        // survive a failed request.
        viewModelScope.launchApiRequest(
            coroutineName = "findCityList",
            exceptionBlock = {
                Timber.w(it, "Error while loading cities for zipCode '$zipCode'")
                if (isFormDelivery) {
                    _uiState.value = _uiState.value.copy(deliveryCityList = emptyList())
                } else {
                    _uiState.value = _uiState.value.copy(cityList = emptyList())
                }
            },
        ) {
            val result = kmm.geoRepository.getCities(zipCode).checkResult()
            // The state is written on the main dispatcher, as in the other lookups.
            withContext(Dispatchers.Main) {
                if (isFormDelivery) {
                    _uiState.value = _uiState.value.copy(deliveryCityList = result)
                } else {
                    _uiState.value = _uiState.value.copy(cityList = result)
                }
            }
        }
    }

    /**
     * Finds stores around the locality that woosMapApi returns for the zip code. Like
     * findCityList, it needs exactly five characters. Other lengths clear storeList at once, and a
     * failed request clears it too.
     */
    private fun findStoreList(zipCode: String) {
        if (zipCode.length == 5) {
            viewModelScope.launchApiRequest(
                coroutineName = "findStoreList",
                exceptionBlock = {
                    Timber.w(it, "Error while loading stores for zipCode '$zipCode'")
                    _uiState.value = _uiState.value.copy(storeList = emptyList())
                },
            ) {
                // The key comes from the current environment configuration. When no locality comes
                // back, the let below is skipped and storeList keeps its previous value.
                val suggestions =
                    woosMapApi.fetchQuery(
                        query = zipCode,
                        key = environmentManager.envConfig.woosMap.apiKey,
                    ).localities.map { it.toPlacesSuggestion() }

                // Prefer the locality matching the zip code, otherwise the first one
                (suggestions.find { it.name.contains(other = zipCode) } ?: suggestions.firstOrNull())?.let { place ->
                    val stores = storeRepo.findStoresByGeo(place.latitude, place.longitude, 50)

                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(storeList = stores)
                    }
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(storeList = emptyList())
        }
    }

    /**
     * The single path for publishing a changed form. A null form is ignored. Otherwise the form
     * goes into the state, is saved as the draft in a background computation, and the validation
     * button is recomputed. Methods that pass form?.copy(...) therefore do nothing while the form
     * is null.
     */
    private fun updateForm(form: ProfileCompletionForm?) {
        if (form != null) {
            _uiState.value = _uiState.value.copy(form = form)
            viewModelScope.launchComputationRequest("saveProfileCompletionForm") {
                userRepo.saveProfileCompletionForm(form)
            }
            updateValidationButton()
        }
    }

    /**
     * Sets isProfessional from the chosen category and tracks the matching screen. With a null
     * form, the private label is tracked and updateForm ignores the change.
     */
    fun updateStatus(status: UserCategory) {
        var form =
            _uiState.value.form?.copy(
                isProfessional = status == UserCategory.PROFESSIONAL,
            )
        if (form != null && form.isProfessional == true) {
            userTrackingRepo.trackCSQScreen("Login", "Inscription - rentrer les informations du client pro", true)
        } else {
            userTrackingRepo.trackCSQScreen(
                "Login",
                "Inscription - rentrer les informations du client particulier ",
                true,
            )
        }

        updateForm(form)
    }

    /**
     * The choice arrives as a display label and is matched against each gender's label from the
     * resources. An unknown label changes nothing, including isGenderValid.
     */
    fun updateCivility(civility: String) {
        _uiState.value.civilityList?.find { it.getLabel(context.resources) == civility }?.let { gender ->
            updateForm(
                _uiState.value.form?.copy(
                    gender = gender,
                ),
            )

            _uiState.value =
                _uiState.value.copy(
                    formValidation = _uiState.value.formValidation.copy(isGenderValid = true),
                )
        }
    }

    /**
     * The validity flag is set even when the form is null, and a blank name is invalid. The same
     * pattern repeats in the other text-field updates below.
     */
    fun updateLastName(lastName: String) {
        _uiState.value.form?.copy(lastname = lastName)?.let {
            updateForm(it)
        }
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isLastNameValid = lastName.isNotBlank()),
            )
    }

    fun updateFirstName(firstName: String) {
        _uiState.value.form?.copy(firstname = firstName)?.let {
            updateForm(it)
        }
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isFirstNameValid = firstName.isNotBlank()),
            )
    }

    /**
     * Club opt-in. For private customers, validation requires the club terms (updateClubCGU)
     * whenever this box is checked.
     */
    fun updateClub(isChecked: Boolean) {
        _uiState.value.form?.copy(isClubChecked = isChecked)?.let {
            updateForm(it)
        }
    }

    fun updateClubCGU(isChecked: Boolean) {
        _uiState.value.form?.copy(isClubCGUChecked = isChecked)?.let {
            updateForm(it)
        }
    }

    /**
     * Opens the club terms page through the deep-link displayer. Nothing happens when no displayer
     * is set. If the displayer reports false, the same URL is opened with an ACTION_VIEW intent
     * from the injected context.
     */
    fun openClubCGU() {
        userTrackingRepo.trackCSQScreen("Login", "Inscription - Club CGU", true)
        deepLinkManager.displayer?.let { displayer ->
            val url = Uri.parse(context.getString(R.string.my_club_info_cgu_url))
            deepLinkManager.open(
                uri = url,
                displayer = displayer,
                title = context.getString(R.string.my_club_info_cgu_title),
            ) {
                if (!it) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, url))
                }
            }
        }
    }

    /**
     * Enables the continue action. Professional forms need identity, phone, email, company type,
     * category, company name and the billing address. Private forms need only gender, both names,
     * the phone, and the club terms when the club is checked. A null form disables it.
     */
    fun updateValidationButton() {
        val form = _uiState.value.form

        _uiState.value =
            _uiState.value.copy(
                isValidationEnabled =
                    if (form?.isProfessional == true) {
                        // The SIRET is required only when isFrance holds and companyHasSiret is
                        // not false. A French form with companyHasSiret null and an empty
                        // companySiret stays disabled; with companyHasSiret false the SIRET may be
                        // empty. Delivery fields count only when deliverySameAsBilling is
                        // explicitly false.
                        form.gender != null &&
                            !form.lastname.isNullOrEmpty() &&
                            !form.firstname.isNullOrEmpty() &&
                            !form.phoneNumber.isNullOrEmpty() &&
                            !form.email.isNullOrEmpty() &&
                            form.companyFormType != null &&
                            !form.companyCategory.isNullOrEmpty() &&
                            !form.companySocialReason.isNullOrEmpty() &&
                            !(form.isFrance && form.companyHasSiret != false && form.companySiret.isNullOrEmpty()) &&
                            !form.address.isNullOrEmpty() &&
                            !form.zipcode.isNullOrEmpty() &&
                            !form.city.isNullOrEmpty() &&
                            (
                                form.deliverySameAsBilling != false ||
                                    (
                                        !form.deliveryAddress.isNullOrEmpty() &&
                                            !form.deliveryZipCode.isNullOrEmpty() &&
                                            !form.deliveryCity.isNullOrEmpty()
                                    )
                            )
                    } else {
                        // Email is not checked for private customers. A checked club box with
                        // unchecked or null terms disables the button.
                        form?.gender != null &&
                            !form.lastname.isNullOrEmpty() &&
                            !form.firstname.isNullOrEmpty() &&
                            !form.phoneNumber.isNullOrEmpty() &&
                            (
                                form.isClubChecked != true ||
                                    form.isClubCGUChecked == true
                            )
                    },
            )
    }

    /**
     * countryName is matched against countryCode, not against a display name. Changing the country
     * clears zipcode, city, localizationCode and cityList, since they belong to the previous
     * country. An unknown code, or a match with a null countryCode, leaves everything as it is.
     */
    fun updateCountry(countryName: String) {
        _uiState.value.countryList
            ?.find { it.countryCode == countryName }
            ?.let { country ->
                country.countryCode?.let {
                    updateForm(
                        _uiState.value.form?.copy(
                            zipcode = null,
                            city = null,
                            localizationCode = null,
                            country = it,
                        ),
                    )
                    _uiState.value = _uiState.value.copy(cityList = emptyList())
                }
            }
    }

    fun updateAddress(address: String) {
        _uiState.value.form?.copy(address = address)?.let {
            updateForm(it)
        }
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isAddressValid = address.isNotBlank()),
            )
    }

    fun updateComplement(complement: String) {
        _uiState.value.form?.copy(complement = complement)?.let {
            updateForm(it)
        }
    }

    /**
     * When isFrance holds, a zip code is valid only with exactly five characters: 7500 is invalid
     * and 75001 is valid. Otherwise any non-blank value is valid. City and store lookups start
     * only when isFrance holds.
     */
    fun updateZipCode(zipCode: String) {
        val form = _uiState.value.form?.copy(zipcode = zipCode)
        updateForm(form)
        if (form.isFrance) {
            findCityList(isFormDelivery = false, zipCode = zipCode)
            findStoreList(zipCode = zipCode)
        }
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isZipCodeValid = zipCode.isNotBlank() && (!form.isFrance || zipCode.length == 5)),
            )
    }

    /**
     * When isFrance holds, the typed name is matched in cityList, and a match supplies its own
     * zipCode and, from insee, the localizationCode. Without a match the current zipcode is kept.
     * localizationCode is always derived from the matched city here, whereas updateDeliveryCity
     * falls back to the previous code.
     */
    fun updateCity(city: String) {
        val selectedCity = _uiState.value.form.takeIf { it.isFrance }?.let { _uiState.value.cityList?.find { it.name == city } }

        _uiState.value.form?.copy(
            city = city,
            zipcode = selectedCity?.zipCode ?: _uiState.value.form?.zipcode,
            localizationCode = selectedCity?.insee.takeIfNotBlank(),
        )?.let {
            updateForm(it)
        }

        _uiState.value =
            _uiState.value.copy(formValidation = _uiState.value.formValidation.copy(isCityValid = city.isNotBlank()))
    }

    /**
     * Changes only the phone country. isPhoneValid is not recomputed here, only in
     * updateContactPhoneNumber.
     */
    fun updateContactPhoneCountry(phoneCountryModel: CountryModel) {
        updateForm(
            _uiState.value.form?.copy(
                phoneCountry = phoneCountryModel.countryCode,
            ),
        )
    }

    /**
     * Validity is checked against the new form, so the number is tested with the form's phone
     * country (France as the fallback, see isPhoneValid). validateForm also calls this method with
     * the formatted number.
     */
    fun updateContactPhoneNumber(phoneNumber: String) {
        val form =
            _uiState.value.form?.copy(
                phoneNumber = phoneNumber,
            )

        updateForm(form)

        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isPhoneValid = isPhoneValid(form)),
            )
    }

    fun updateContactEmail(email: String) {
        _uiState.value.form?.copy(email = email)?.let {
            updateForm(it)
        }

        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isEmailValid = isEmailValid(email)),
            )
    }

    /**
     * The state receives the updated form and the consent view together. updateForm then publishes
     * the same form again, saves the draft and recomputes the button. With a null form nothing is
     * saved, but the consent view still changes.
     */
    fun updateConsent(
        consentData: ConsentsUiSate.ConsentData,
        newValue: Boolean,
    ) {
        val oldUiState = _uiState.value

        val updatedForm =
            oldUiState.form?.let {
                updateConsentValue(it, consentData.code, newValue)
            }

        _uiState.value =
            oldUiState.copy(
                form = updatedForm,
                consentData = oldUiState.consentData.updateConsent(consentData, newValue),
            )

        updateForm(updatedForm)
    }

    /**
     * Same flow as updateConsent, but switches all contact consents to newValue at once.
     */
    fun updateConsentPromotionalOffers(newValue: Boolean) {
        val oldUiState = _uiState.value
        val updatedForm = oldUiState.form?.let { updateContactConsents(it, newValue) }

        _uiState.value =
            oldUiState.copy(
                form = updatedForm,
                consentData = oldUiState.consentData.onUpdateAllContactConsents(newValue),
            )

        updateForm(updatedForm)
    }

    fun updatePostalBox(postalBox: String) {
        updateForm(
            _uiState.value.form?.copy(
                postalBox = postalBox,
            ),
        )
    }

    fun updateCedexCode(cedexCode: String) {
        updateForm(
            _uiState.value.form?.copy(
                cedexCode = cedexCode,
            ),
        )
    }

    fun updateCedexLabel(cedexLabel: String) {
        updateForm(
            _uiState.value.form?.copy(
                cedexLabel = cedexLabel,
            ),
        )
    }

    /**
     * companyHasSiret becomes true only for FRA. clearCompanyForm(false) then wipes the address,
     * search and company fields. companyCountry and companyHasSiret survive, because that method
     * does not touch them.
     */
    fun updateCompanyCountry(country: CountryModel) {
        updateForm(
            _uiState.value.form?.copy(
                companyCountry = country.countryCode,
                companyHasSiret = country.countryCode == "FRA",
            ),
        )
        clearCompanyForm(false)
    }

    /**
     * Narrows the category list to what fits the company. Form type 0 keeps the full list.
     * Otherwise a missing companyCountry counts as FRA. A non-FRA country allows UE and HUE, a
     * company without a SIRET allows OBNL, CE and ECI, and any other company allows PME, ETI, GE
     * and ADM. A null companyFormType is filtered like any non-zero type.
     */
    private fun updateAvailableCategoryList() {
        val companyCountryCode = _uiState.value.form?.companyCountry ?: "FRA"
        // True only when the form explicitly says the company has no SIRET; null counts as having
        // one.
        val companyHasSiret = _uiState.value.form?.companyHasSiret == false
        var companyCategoryList = _uiState.value.categoryList

        val isParticulier = _uiState.value.form?.companyFormType == 0
        if (!isParticulier) {
            companyCategoryList =
                when {
                    companyCountryCode != "FRA" -> companyCategoryList?.filter { it.code == "UE" || it.code == "HUE" }
                    companyHasSiret -> companyCategoryList?.filter { it.code == "OBNL" || it.code == "CE" || it.code == "ECI" }
                    else -> companyCategoryList?.filter { it.code == "PME" || it.code == "ETI" || it.code == "GE" || it.code == "ADM" }
                }
        }
        _uiState.value =
            _uiState.value.copy(
                availableCategoryList = companyCategoryList,
            )

        // A saved category outside the allowed list is dropped, together with its function and
        // functionList. For example, switching companyHasSiret to false while companyCategory is
        // PME clears the category.
        val categoryToClean = companyCategoryList?.find { it.code == _uiState.value.form?.companyCategory }
        if (!isParticulier && categoryToClean == null) {
            _uiState.value =
                _uiState.value.copy(
                    functionList = null,
                )
            updateForm(
                _uiState.value.form?.copy(
                    companyCategory = null,
                    companyFunction = null,
                ),
            )
        }
    }

    /**
     * Re-filters the categories right after, so a category that is no longer allowed is cleared.
     */
    fun updateCompanyHasSiret(hasSiret: Boolean) {
        updateForm(
            _uiState.value.form?.copy(
                companyHasSiret = hasSiret,
            ),
        )
        updateAvailableCategoryList()
    }

    /**
     * Typing a zip code, city or company name clears companySearchSiret, and typing a SIRET clears
     * the other three, so only one search mode is active at a time. searchZipCodeValid needs
     * exactly five digits.
     */
    fun updateCompanySearchZipcode(zipcode: String) {
        val form =
            _uiState.value.form?.copy(
                companySearchZipcode = zipcode,
                companySearchSiret = null,
            )
        updateForm(form)
        _uiState.value =
            _uiState.value.copy(
                searchZipCodeValid = TextUtils.isDigitsOnly(zipcode) && zipcode.length == 5,
                searchAvailable = isCompanySearchAvailable(form = form),
            )
    }

    fun updateCompanySearchCity(city: String) {
        val form =
            _uiState.value.form?.copy(
                companySearchCity = city,
                companySearchSiret = null,
            )
        updateForm(form)
        _uiState.value =
            _uiState.value.copy(
                searchAvailable = isCompanySearchAvailable(form = form),
            )
    }

    fun updateCompanySearchSocialReason(socialReason: String) {
        val form =
            _uiState.value.form?.copy(
                companySearchSocialReason = socialReason,
                companySearchSiret = null,
            )
        updateForm(form)
        _uiState.value =
            _uiState.value.copy(
                searchAvailable = isCompanySearchAvailable(form = form),
            )
    }

    /**
     * A SIRET entry wipes the zip, city and name criteria. searchSiretValid follows isSiretValid.
     */
    fun updateCompanySearchSiret(siret: String) {
        val form =
            _uiState.value.form?.copy(
                companySearchZipcode = null,
                companySearchCity = null,
                companySearchSocialReason = null,
                companySearchSiret = siret,
            )
        updateForm(form)
        _uiState.value =
            _uiState.value.copy(
                searchSiretValid = siret.isSiretValid(),
                searchAvailable = isCompanySearchAvailable(form = form),
            )
    }

    fun updateCompanySocialReason(socialReason: String) {
        updateForm(
            _uiState.value.form?.copy(
                companySocialReason = socialReason,
            ),
        )
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isSocialReasonValid = socialReason.isNotBlank()),
            )
    }

    /**
     * A blank or invalid SIRET marks the field invalid, while the validation button only checks
     * that a SIRET is present.
     */
    fun updateCompanySiret(siret: String) {
        updateForm(
            _uiState.value.form?.copy(
                companySiret = siret,
            ),
        )
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isSiretValid = siret.isNotBlank() && siret.isSiretValid()),
            )
    }

    /**
     * The category arrives as a label and is stored as its code. The function is reset because
     * functions belong to a category. An unknown label stores null and leaves functionList
     * unchanged.
     */
    fun updateCompanyCategory(category: String) {
        val code = _uiState.value.categoryList?.find { it.label == category }
        updateForm(
            _uiState.value.form?.copy(
                companyCategory = code?.code,
                companyFunction = null,
            ),
        )

        code?.let {
            _uiState.value =
                _uiState.value.copy(functionList = it.functions)
        }
    }

    fun updateCompanyVAT(vat: String) {
        updateForm(
            _uiState.value.form?.copy(
                companyVAT = vat,
            ),
        )
    }

    /**
     * An unknown function label stores null.
     */
    fun updateCompanyFunction(function: String) {
        val code = _uiState.value.functionList?.find { it.label == function }
        updateForm(
            _uiState.value.form?.copy(
                companyFunction = code?.code,
            ),
        )
    }

    /**
     * Stores the siteId of the store whose label matches. An unknown label changes nothing.
     */
    fun updateFavoriteStore(storeName: String) {
        val store = _uiState.value.storeList?.find { it.label == storeName }
        store?.let {
            updateForm(
                _uiState.value.form?.copy(
                    favoriteStoreId = it.siteId,
                ),
            )
        }
    }

    /**
     * Turning the switch on clears the delivery country, localization code, address, complement,
     * zip code and city; the two suite lines are left as they were. Turning it off keeps any
     * delivery values still present.
     */
    fun updateDeliverySwitch(deliverySameAsBilling: Boolean) {
        updateForm(
            if (deliverySameAsBilling) {
                _uiState.value.form?.copy(
                    deliverySameAsBilling = true,
                    deliveryCountry = null,
                    deliveryLocalizationCode = null,
                    deliveryAddress = null,
                    deliveryComplement = null,
                    deliveryZipCode = null,
                    deliveryCity = null,
                )
            } else {
                _uiState.value.form?.copy(
                    deliverySameAsBilling = false,
                )
            },
        )
    }

    /**
     * Same rule as updateCountry, applied to the delivery address. deliveryAddress and
     * deliveryComplement are kept.
     */
    fun updateDeliveryCountry(countryName: String) {
        _uiState.value.countryList
            ?.find { it.countryCode == countryName }
            ?.let { country ->
                country.countryCode?.let {
                    updateForm(
                        _uiState.value.form?.copy(
                            deliveryCountry = it,
                            deliveryLocalizationCode = null,
                            deliveryZipCode = null,
                            deliveryCity = null,
                        ),
                    )
                    _uiState.value = _uiState.value.copy(deliveryCityList = emptyList())
                }
            }
    }

    fun updateDeliveryAddress(address: String) {
        _uiState.value.form?.copy(deliveryAddress = address)?.let {
            updateForm(it)
        }
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isDeliveryAddressValid = address.isNotBlank()),
            )
    }

    fun updateDeliveryComplement(complement: String) {
        updateForm(
            _uiState.value.form?.copy(
                deliveryComplement = complement,
            ),
        )
    }

    fun updateDeliverySuite1(suite1: String) {
        updateForm(
            _uiState.value.form?.copy(
                deliverySuite1 = suite1,
            ),
        )
    }

    fun updateDeliverySuite2(suite2: String) {
        updateForm(
            _uiState.value.form?.copy(
                deliverySuite2 = suite2,
            ),
        )
    }

    /**
     * Mirrors updateZipCode for delivery: five characters are required when isFrance holds, and
     * the lookups fill deliveryCityList and storeList.
     */
    fun updateDeliveryZipCode(zipCode: String) {
        val form = _uiState.value.form?.copy(deliveryZipCode = zipCode)
        updateForm(form)
        if (form.isFrance) {
            findCityList(isFormDelivery = true, zipCode = zipCode)
            findStoreList(zipCode = zipCode)
        }
        _uiState.value =
            _uiState.value.copy(
                formValidation = _uiState.value.formValidation.copy(isDeliveryZipCodeValid = zipCode.isNotBlank() && (!form.isFrance || zipCode.length == 5)),
            )
    }

    /**
     * Like updateCity, but uses deliveryCityList. Without a match, the previous delivery zip code
     * and localization code are kept. No validity flag is updated for the city.
     */
    fun updateDeliveryCity(city: String) {
        val selectedCity = _uiState.value.form.takeIf { it.isFrance }?.let { _uiState.value.deliveryCityList?.find { it.name == city } }
        _uiState.value.form?.copy(
            deliveryCity = city,
            deliveryZipCode = selectedCity?.zipCode ?: _uiState.value.form?.deliveryZipCode,
            deliveryLocalizationCode = selectedCity?.insee ?: _uiState.value.form?.deliveryLocalizationCode,
        )?.let {
            updateForm(it)
        }
    }

    /**
     * Search is available with a valid SIRET alone, or with a company name plus either a
     * five-digit zip code or a city. For example, zip 75001 with a name passes, 7500 with a name
     * and no city fails, and a name alone fails.
     */
    private fun isCompanySearchAvailable(form: ProfileCompletionForm?): Boolean {
        if (form == null) return false

        val companySearchSiret = form.companySearchSiret
        val companySearchSiretIsValid: Boolean =
            !companySearchSiret.isNullOrEmpty() && companySearchSiret.isSiretValid()

        val companySearchZipcode = form.companySearchZipcode
        val companySearchZipcodeIsValid: Boolean =
            companySearchZipcode != null &&
                TextUtils.isDigitsOnly(companySearchZipcode) && companySearchZipcode.length == 5

        val companySearchCityIsValid: Boolean = !form.companySearchCity.isNullOrEmpty()

        val companySearchSocialReasonIsValid: Boolean = !form.companySearchSocialReason.isNullOrEmpty()

        return companySearchSiretIsValid ||
            (companySearchZipcodeIsValid && companySearchSocialReasonIsValid) ||
            (companySearchCityIsValid && companySearchSocialReasonIsValid)
    }

    /**
     * The country is looked up from phoneCountry in countryList; a null or unknown code falls back
     * to France. A null number is invalid.
     */
    private fun isPhoneValid(form: ProfileCompletionForm?): Boolean {
        val countryCode = _uiState.value.countryList?.find { it.countryCode == form?.phoneCountry } ?: countryUtils.FRANCE
        val phoneNumber = form?.phoneNumber
        return phoneNumber != null && phoneUtils.isContactPhoneNumberValid(countryCode, phoneNumber)
    }

    /**
     * A true show starts a fresh search and drops any previous results. A false show only clears
     * show and keeps the results.
     */
    fun updateCompanySearch(show: Boolean = true) {
        // The sheet stays hidden with isLoading true while the request runs. show turns true only
        // when the results arrive.
        if (show) {
            _uiState.value =
                _uiState.value.copy(
                    companySearchState =
                        CompanySearchState(
                            show = false,
                            isLoading = true,
                        ),
                )
            viewModelScope.launchApiRequest(
                "searchCompanies",
                {
                    // On failure the sheet stays hidden, loading stops, and an error toast is
                    // raised.
                    Timber.w(it, "Error while searching companies")
                    _uiState.value =
                        _uiState.value.copy(
                            companySearchState =
                                _uiState.value.companySearchState?.copy(
                                    show = false,
                                    isLoading = false,
                                ),
                            toastData =
                                ToastData(
                                    type = ToastType.Error,
                                    duration = ToastDuration.Medium,
                                    message = context.getString(R.string.user_company_search_error),
                                ),
                        )
                },
            ) {
                // The criteria are trimmed, and the mode follows the first matching rule. Any
                // non-null SIRET, even one trimmed to empty, searches by SIRET. A five-digit zip
                // searches by zip and name. Anything else searches by city, name and
                // companyCountry. The first page asks for indexes 0 to 19.
                val countryCode = _uiState.value.form?.companyCountry
                val zipCode = _uiState.value.form?.companySearchZipcode?.trim()
                val city = _uiState.value.form?.companySearchCity?.trim()
                val socialReason = _uiState.value.form?.companySearchSocialReason?.trim()
                val siret = _uiState.value.form?.companySearchSiret?.trim()
                val search =
                    when {
                        siret != null -> userRepo.searchCompanyBySiret(siret, 0, 19)
                        zipCode != null && zipCode.length == 5 && TextUtils.isDigitsOnly(zipCode) -> userRepo.searchCompanyByZipCodeAndName(socialReason, zipCode, 0, 19)
                        else -> userRepo.searchCompanyByCityAndName(socialReason, city, countryCode, 0, 19)
                    }

                // The results reset paging to 0..19. A null search leaves companyList null and
                // totalResults at 0.
                withContext(Dispatchers.Main) {
                    _uiState.value =
                        _uiState.value.copy(
                            companySearchState =
                                _uiState.value.companySearchState?.copy(
                                    show = true,
                                    isLoading = false,
                                    startIndex = 0,
                                    endIndex = 19,
                                    companyList = search?.companies,
                                    totalResults = search?.totalResults ?: 0,
                                ),
                        )
                }
            }
        } else {
            _uiState.value =
                _uiState.value.copy(
                    companySearchState =
                        _uiState.value.companySearchState?.copy(
                            show = false,
                        ),
                )
        }
    }

    /**
     * Loads the next page of the current search and needs an existing companySearchState; without
     * one it returns at once. Failures are only logged, and the shown list stays.
     */
    fun searchMoreCompanies() {
        val oldCompanySearchState = _uiState.value.companySearchState ?: return
        viewModelScope.launchApiRequest(
            "searchMoreCompanies",
            { Timber.w(it, "Error while searching more companies") },
        ) {
            val countryName = _uiState.value.form?.companyCountry
            // Unlike the first search, the country code is resolved through countryList, and it is
            // null when companyCountry is not in that list.
            val countryCode = _uiState.value.countryList?.find { it.countryCode == countryName }?.countryCode
            val zipCode = _uiState.value.form?.companySearchZipcode?.trim()
            val city = _uiState.value.form?.companySearchCity?.trim()
            val socialReason = _uiState.value.form?.companySearchSocialReason?.trim()
            val siret = _uiState.value.form?.companySearchSiret?.trim()

            // Pages move by 20: after the first search (0..19) the next request is 20..39, then
            // 40..59.
            val newStartIndex = oldCompanySearchState.startIndex + 20
            val newEndIndex = oldCompanySearchState.endIndex + 20
            // New results are appended to the list already shown. If the call returns no
            // companies, the old list is kept and totalResults falls back to the previous total.
            val updatedCompanyList = (oldCompanySearchState.companyList ?: emptyList()).toMutableList()

            val newSearch =
                when {
                    siret != null ->
                        userRepo.searchCompanyBySiret(
                            siret,
                            newStartIndex,
                            newEndIndex,
                        )
                    zipCode != null && zipCode.length == 5 && TextUtils.isDigitsOnly(zipCode) ->
                        userRepo.searchCompanyByZipCodeAndName(
                            socialReason,
                            zipCode,
                            newStartIndex,
                            newEndIndex,
                        )
                    else ->
                        userRepo.searchCompanyByCityAndName(
                            socialReason,
                            city,
                            countryCode,
                            newStartIndex,
                            newEndIndex,
                        )
                }
            newSearch?.companies?.let {
                updatedCompanyList.addAll(it)
            }

            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(
                        companySearchState =
                            oldCompanySearchState.copy(
                                startIndex = newStartIndex,
                                endIndex = newEndIndex,
                                companyList = updatedCompanyList,
                                totalResults = newSearch?.totalResults ?: oldCompanySearchState.totalResults,
                                show = true,
                            ),
                    )
            }
        }
    }

    /**
     * Fills the form from a chosen search result. companyFormType becomes 2 when the company can
     * be updated and 0 otherwise, and 0 also keeps the full category list in
     * updateAvailableCategoryList. companyHasSiret follows whether a SIRET is present, and the
     * billing country copies companyCountry.
     */
    fun selectCompany(company: CompanyInfo) {
        updateCompanySearch(false)
        val geoStructure = company.address

        updateForm(
            _uiState.value.form?.copy(
                address = geoStructure.address,
                complement = geoStructure.complement,
                zipcode = geoStructure.zipCode,
                city = geoStructure.city,
                localizationCode = geoStructure.cityCode,
                country = _uiState.value.form?.companyCountry,
                postalBox = geoStructure.postalBox,
                cedexCode = geoStructure.cedexCode,
                cedexLabel = geoStructure.cedexLabel,
                companyHasSiret = company.siret != null,
                companyId = company.companyId,
                companySocialReason = company.companyName,
                companySiret = company.siret,
                companyCategory = company.category,
                companyVAT = company.intraCommunityVat,
                companyFunction = null,
                companyFormType = if (company.canBeUpdated()) 2 else 0,
            ),
        )

        // Kept for account creation, which receives it for professional forms.
        selectedCompany = company

        // Stores are looked up from the company zip code, and cities only when the company can be
        // updated. The function list follows the company category when that category is known.
        findStoreList(company.address.zipCode)
        if (company.canBeUpdated()) findCityList(isFormDelivery = false, zipCode = company.address.zipCode)
        _uiState.value.categoryList?.find { it.code == company.category }?.let {
            _uiState.value =
                _uiState.value.copy(functionList = it.functions)
        }
        // Asks the screen to scroll to the company details, then re-filters the categories for the
        // new form type.
        updateScrollToCompany(true)
        updateAvailableCategoryList()
    }

    /**
     * Switches to manual entry with companyFormType 1. The address and company fields are cleared,
     * the search criteria are kept, the billing country follows companyCountry, and
     * selectedCompany is dropped.
     */
    fun enableManualCompanyForm() {
        updateCompanySearch(false)
        updateForm(
            _uiState.value.form?.copy(
                address = null,
                complement = null,
                zipcode = null,
                city = null,
                localizationCode = null,
                country = _uiState.value.form?.companyCountry,
                postalBox = null,
                cedexCode = null,
                cedexLabel = null,
                companyId = null,
                companySocialReason = null,
                companySiret = null,
                companyCategory = null,
                companyVAT = null,
                companyFunction = null,
                companyFormType = 1,
            ),
        )
        selectedCompany = null
        updateScrollToCompany(true)
        updateAvailableCategoryList()
    }

    /**
     * Resets the company part: the address, country, search criteria and company fields become
     * null, and so does companyFormType. companyCountry, companyHasSiret, isProfessional and the
     * delivery fields are not touched.
     */
    fun clearCompanyForm(fromBottomSheet: Boolean) {
        updateForm(
            _uiState.value.form?.copy(
                address = null,
                complement = null,
                zipcode = null,
                city = null,
                localizationCode = null,
                country = null,
                postalBox = null,
                cedexCode = null,
                cedexLabel = null,
                companySearchZipcode = null,
                companySearchCity = null,
                companySearchSocialReason = null,
                companySearchSiret = null,
                companyId = null,
                companySocialReason = null,
                companySiret = null,
                companyCategory = null,
                companyVAT = null,
                companyFunction = null,
                companyFormType = null,
            ),
        )

        selectedCompany = null

        // Only a call from the bottom sheet updates the sheet state, with show and animateClose
        // both true.
        fromBottomSheet.takeIf { it }?.let {
            updateClearFormBottomSheet(true, true)
        }
        // The search validity flags return to true and searchAvailable to false. The city,
        // delivery city and store lists and the search state are set to null.
        _uiState.value =
            _uiState.value.copy(
                searchSiretValid = true,
                searchZipCodeValid = true,
                searchAvailable = false,
                cityList = null,
                deliveryCityList = null,
                storeList = null,
                companySearchState = null,
            )
    }

    /**
     * Runs on validation. It tracks the click, makes sure a workflow exists, attaches the redirect
     * path, tracks professional validation, normalizes the phone number and starts the
     * registration check.
     */
    fun validateForm() {
        userTrackingRepo.trackClickNavigation(Page.ProfileForm, "continuer")

        // A login without a workflow gets an EMAIL workflow built from identifier and password,
        // using "" for missing values. fromCheckout is set only when the origin is checkout.
        if (_uiState.value.workflow == null) {
            _uiState.value =
                _uiState.value.copy(
                    workflow =
                        LoginWorkflow(
                            credentials =
                                Credentials(
                                    id = _uiState.value.identifier ?: "",
                                    type = CredentialsType.EMAIL,
                                    password = _uiState.value.password ?: "",
                                ),
                            fromCheckout = _uiState.value.origin == AuthOrigin.CHECKOUT,
                            isSignIn = false,
                        ),
                )
        }
        val workflow = _uiState.value.workflow
        // The redirect path is set on the workflow object held in the state, so any later reader
        // of that workflow sees it too.
        workflow?.redirectionPath = _uiState.value.redirectPath

        if (_uiState.value.form?.isProfessional == true) {
            userTrackingRepo.trackBatchEvent("validated_registration")
        }

        // The phone number is rewritten in international format using its country, or France when
        // the country is unset or not found. When formatting yields null, the typed number stays.
        // Going through updateContactPhoneNumber also saves the draft and refreshes isPhoneValid.
        _uiState.value.form?.let { form ->
            val phoneNumberCountry = form.phoneCountry?.let { countryUtils.getCountryByCountryCode(it) } ?: countryUtils.FRANCE
            val cleanPhoneNumber = phoneUtils.formatInternationalNumber(form.phoneNumber, phoneNumberCountry)
            cleanPhoneNumber?.let {
                updateContactPhoneNumber(it)
            }
        }
        // workflow was read before the phone update. The phone change affects only the form, which
        // checkUserRegistration reads from the state.
        checkUserRegistration(workflow = workflow)
    }

    /**
     * Clears the error and shows the loader, then checks the data through userRepo before account
     * creation. An AccountException shows its listed errors. Any other failure shows a generic
     * message, hides the loader and scrolls to the top.
     */
    private fun checkUserRegistration(workflow: LoginWorkflow?) {
        _uiState.value = _uiState.value.copy(errorMessage = null, showValidationLoader = true)
        viewModelScope.launchApiRequest(
            coroutineName = "checkUserRegistration",
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while checking form data")
                if (throwable is AccountException) {
                    displayErrorBox(throwable.displayableErrors(context, ContextPageError.ACCOUNT_CREATION))
                } else {
                    _uiState.value =
                        _uiState.value.copy(
                            errorMessage = context.getString(R.string.error_happened),
                            showValidationLoader = false,
                        )
                    updateScrollToTop(true)
                }
            },
        ) {
            // The account data is built from the form in uiState, falling back to the stored draft.
            val form = _uiState.value.form ?: userRepo.loadProfileCompletionForm()
            // The account info is assembled from the form, the consent list and the workflow
            // credentials.
            val consents = userRepo.getConsentsList()
            val userAccountInfo =
                UserAccountInfo.empty().apply {
                    setProfileInfo(countryUtils, phoneUtils, form, consents, workflow?.credentials)
                }
            val isPro = _uiState.value.form?.isProfessional == true

            // Skip the registration check when the workflow already carries an RCU profile
            if (workflow?.rcuProfile == null) {
                // Professional data is checked with the first delivery address of the account
                // info. Private data is checked with an individual signup input that carries the
                // CLUB program when the club box is checked. If either call throws, the block ends
                // here and createOrUpdateAccount is not reached.
                if (isPro) {
                    val postalAddress = userAccountInfo.deliveryAddresses().firstOrNull()
                    val accountProUpsertData = AccountProUpsertData.fromUserAccountInfo(userAccountInfo, postalAddress)
                    userRepo.checkUserProRegistration(accountProUpsertData)
                } else {
                    val program = if (_uiState.value.form?.isClubChecked == true) ProgramLoyalty.CLUB else null
                    val blgIndividualAccount = userAccountInfo.toBLGInputIndividualAccount(program)
                    userRepo.validateIndividualSignup(blgIndividualAccount)
                }
            }
            // Starts a separate coroutine. The loader stays visible until that coroutine's
            // finalBlock hides it.
            createOrUpdateAccount(workflow = workflow)
        }
    }

    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    /**
     * Both flags default to false, so a call without arguments hides the sheet.
     */
    fun updateClearFormBottomSheet(
        show: Boolean = false,
        animateClose: Boolean = false,
    ) {
        _uiState.value =
            _uiState.value.copy(
                clearFormState =
                    ClearFormBottomSheetState(
                        show = show,
                        animateClose = animateClose,
                    ),
            )
    }

    /**
     * Sets the scroll-to-top request flag; the error paths set it to true.
     */
    fun updateScrollToTop(shouldScroll: Boolean) {
        _uiState.value = _uiState.value.copy(scrollToTop = shouldScroll)
    }

    /**
     * position is recorded only while the stored one is 0, so the first measured offset wins:
     * storing 350 and then passing 400 keeps 350. When the position is taken, shouldScroll in the
     * same call is ignored; otherwise shouldScroll is applied if given.
     */
    fun updateScrollToCompany(
        shouldScroll: Boolean? = null,
        position: Int? = null,
    ) {
        if (position != null && uiState.value.scrollToCompanyDetails.position == 0) {
            _uiState.value =
                (
                    _uiState.value.copy(
                        scrollToCompanyDetails =
                            _uiState.value.scrollToCompanyDetails.copy(
                                position = position,
                            ),
                    )
                )
        } else if (shouldScroll != null) {
            _uiState.value =
                (
                    _uiState.value.copy(
                        scrollToCompanyDetails = _uiState.value.scrollToCompanyDetails.copy(shouldScroll = shouldScroll),
                    )
                )
        }
    }

    /**
     * Creates or updates the account through userRepo. A professional form sends selectedCompany,
     * and a private form with the club checked sends the CLUB program. Account errors fill the
     * error box; other errors raise a short authentication-error toast.
     */
    private fun createOrUpdateAccount(workflow: LoginWorkflow?) {
        // On cancellation, only showValidationLoader is reset.
        viewModelScope.launchApiRequest(
            coroutineName = "createOrUpdateAccount",
            exceptionBlock = { throwable ->
                Timber.w(throwable, "Error while upserting account")
                if (throwable is AccountException) {
                    displayErrorBox(throwable.displayableErrors(context, ContextPageError.ACCOUNT_CREATION))
                } else {
                    _uiState.value =
                        _uiState.value.copy(
                            toastData =
                                ToastData(
                                    duration = ToastDuration.Short,
                                    message = context.getString(R.string.error_authentication),
                                    type = ToastType.Error,
                                ),
                        )
                }
            },
            finalBlock = {
                _uiState.value = _uiState.value.copy(showValidationLoader = false)
            },
        ) {
            val isPro = _uiState.value.form?.isProfessional == true
            val updatedWorkflow =
                userRepo.createOrUpdateAccount(
                    workflow = workflow,
                    cartRepo = cartRepo,
                    userTrackingRepo = userTrackingRepo,
                    selectedCompany = if (isPro) selectedCompany else null,
                    loyaltyProgram = if (!isPro && _uiState.value.form?.isClubChecked == true) ProgramLoyalty.CLUB else null,
                )

            // After success, the header cache event is posted on the default EventBus. The next
            // login step then runs on the main dispatcher with this view model.
            EventBus.getDefault().post(ClearHeaderCacheEvent())
            withContext(Dispatchers.Main) {
                nextStepInLoginWorkflow(updatedWorkflow, this@CreateAccountViewModel)
            }
        }
    }

    /**
     * Shows the given errors in the error box, hides the loader and scrolls up. joinToString puts
     * "- " once before the whole text, so two errors A and B render as "- A", a line break, then
     * "B".
     */
    private fun displayErrorBox(errors: List<String>) {
        _uiState.value =
            _uiState.value.copy(
                errorMessage =
                    context.getString(
                        R.string.user_completion_error,
                        errors.joinToString("\n", "- "),
                    ),
                showValidationLoader = false,
            )
        updateScrollToTop(true)
    }

    /**
     * Passing null clears the country picker state.
     */
    fun showCountryPicker(countryPickerState: CountryPickerState?) {
        _uiState.value =
            _uiState.value.copy(
                countryPickerState = countryPickerState,
            )
    }

    /**
     * Passing null clears the item picker state.
     */
    fun showItemPicker(itemPickerState: ItemPickerState?) {
        _uiState.value =
            _uiState.value.copy(
                itemPickerState = itemPickerState,
            )
    }
}
