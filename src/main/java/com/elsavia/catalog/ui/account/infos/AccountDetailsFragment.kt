package com.elsavia.catalog.ui.account.infos

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.show
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.catalog.core.repository.JaltaLiaRepository
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.helpers.Country
import com.elsavia.data.utils.CountryUtils
import com.elsavia.catalog.helpers.DateUtils
import com.elsavia.catalog.helpers.EmailValidator
import com.elsavia.data.utils.Gender
import com.elsavia.catalog.helpers.PhoneNumbers
import com.elsavia.catalog.helpers.ProfileUtils
import com.elsavia.catalog.models.geo.City
import com.elsavia.catalog.ui.account.delete.AccountDeleteFragment
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsMode
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.date.LocalDatePickerDialog
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.setTextIfDifferent
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.text.SpecialCharactersInputFilter
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import kotlinx.android.synthetic.main.fragment_account_details.*
import kotlinx.android.synthetic.main.fragment_account_details.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

class AccountDetailsFragment : BaseMainFragment<AccountDetailsView, AccountDetailsPresenter>(),
    AccountDetailsView {

    companion object {
        fun create() = AccountDetailsFragment()
    }

    private val countryUtils: CountryUtils by lazy { CountryUtils.instance() }
    private var validateMenuItem: MenuItem? = null
    private var infoChanged: Boolean = false
    private var inputsAreValid: Boolean = false
    private var listOfAddress = mutableListOf<ProfileAddress>()
    private var currentFirstName: String? = null
    private var currentLastName: String? = null
    private var currentGender: Gender? = null
    private var currentCountry: Country? = null
    private var currentBirthDay: LocalDate? = null
    private var currentProfileAddress: ProfileAddress? = null
    private var currentBillingRaw: String = ""
    private var currentBillingAddressIndex: Int = -1
    private var currentAddress: String? = null
    private var currentComplement: String? = null
    private var currentZipCode: String? = null
    private var currentCityName: String? = null
    private var currentContactPhoneNumber: String? = null
    private var currentContactPhoneCountry: Country? = null
    private var currentContactEmail: String? = null
    var inputBirthDay: LocalDate? = null
    private val maxBirthDay = LocalDate.now().minusYears(18)
    private val jaltaLiaRepo: JaltaLiaRepository by inject()
    private var updatingFields = false

    override val lightStatusBarUnderlay: Boolean
        get() = true

    override val page = Page.Page("Informations_personnelles")

    override val layoutResId: Int
        get() = R.layout.fragment_account_details

    override fun createPresenter() = AccountDetailsPresenterImpl(skope)
    override val requiresWindowSecureFlag: Boolean = true

    val countryList: ArrayList<Country> by lazy {
        countryUtils.allCountries()
    }

    val countryCodes: List<String> by lazy {
        countryList.map {
            it.code()
        }
    }

    val DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy").withLocale(Locale.FRANCE)

    override fun hidePhoneNumberError() {
        txt_infos_phone_number_error.visibility = View.GONE
    }

    override fun showPhoneNumberError() {
        txt_infos_phone_number_error.visibility = View.VISIBLE
    }

    /**
     * Any change while updatingFields is set is ignored here; updateFieldsThenCheckThem runs one
     * check after the whole batch, so partly applied updates are never judged.
     */
    private fun checkFields(why: String) {
        if (updatingFields) {
            Timber.d("checkFields($why) -> cancel because updating")
            return
        }
        val gender = inputGender
        val firstName = inputFirstName
        val lastName = inputLastName
        val address = inputAddress
        val complement = inputAddressComplement
        val zipCode = inputZipCode
        val cityName = inputCityName
        val country = inputCountry
        val phoneNumber = inputContactPhoneNumber
        val phoneCountry = inputContactPhoneCountry
        val email = inputContactEmail
        val day = inputBirthDay
        // infoChanged is true as soon as any input differs from the values captured in
        // onProfileLoaded. Countries are compared by code, not by object.
        infoChanged = !(gender == currentGender &&
                firstName == currentFirstName &&
                lastName == currentLastName &&
                address == currentAddress &&
                complement == currentComplement &&
                zipCode == currentZipCode &&
                cityName == currentCityName &&
                country.code() == currentCountry?.code() &&
                phoneNumber == currentContactPhoneNumber &&
                phoneCountry.code() == currentContactPhoneCountry?.code() &&
                email == currentContactEmail &&
                day == currentBirthDay)

        val isValidPhoneNumber = !phoneNumber.isNullOrBlank() && PhoneNumbers.PhoneFormatter.isValid(
            phoneCountry,
            phoneNumber
        )

        // An empty phone number shows no error. inputsAreValid still requires a valid number, so
        // the validate item stays disabled without an error message.
        if (phoneNumber.isNullOrEmpty()) {
            hidePhoneNumberError()
        } else if (isValidPhoneNumber) {
            hidePhoneNumberError()
        } else {
            showPhoneNumberError()
        }

        // A missing birth date passes. Only a date after maxBirthDay shows the error and blocks
        // validation.
        val birthDayAfterMax = (day?.isAfter(maxBirthDay) ?: false)
        txt_infos_date_of_birth_error.show(birthDayAfterMax)

        // For a French country the postal code must be exactly 5 characters; other countries only
        // need a non-blank code.
        inputsAreValid = !firstName.isNullOrBlank()
            && !lastName.isNullOrBlank()
            && !address.isNullOrBlank()
            && !cityName.isNullOrBlank()
            && !zipCode.isNullOrBlank()
            && !birthDayAfterMax
            && (!country.isFrench || zipCode.length == 5)
            && isValidPhoneNumber
            && EmailValidator.isValid(email)
        Timber.d("checkFields($why) -> $infoChanged, $inputsAreValid")
        displayValidationButton()
    }

    override fun attachCredentials(profile: Profile?) {
        if (profile != null) {
            account_email_button.text =
                if (profile.email.isNullOrBlank())
                    getString(R.string.account_details_credentials_add)
                else
                    getString(R.string.account_details_credentials_edit)

            account_phone_button.text =
                if (profile.phoneNumber.isNullOrBlank())
                    getString(R.string.account_details_credentials_add)
                else
                    getString(R.string.account_details_credentials_edit)

            profile.email?.let {
                txt_infos_email.text = it
                txt_infos_email.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))
            }

            profile.phoneNumber?.let {
                txt_infos_phone_number.text = it
                txt_infos_phone_number.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))
            }
        }
    }

    private fun displayCredentialsBlock(profile: Profile) {
        v_credentials.visibility = if (ProfileUtils.isSocialAccount(profile)) View.GONE else View.VISIBLE
    }

    /**
     * The validate item appears only once something differs from the loaded profile, and it can be
     * tapped only while every input is valid.
     */
    private fun displayValidationButton() {
        validateMenuItem?.isVisible = infoChanged
        validateMenuItem?.isEnabled = inputsAreValid
    }

    private fun changePassword(username: String) {
        val context = requireContext()
        startActivity(SignInUpActivity.changePassword(context, username))
    }

    /**
     * The focused field loses focus and the keyboard is hidden before the activity shows the
     * addresses; this call goes to the activity's method, not back to this one.
     */
    override fun displayAccountAddresses() {
        currentEditText?.clearFocus()
        _activity?.run {
            hideKeyboard()
            displayAccountAddresses()
        }
    }

    private fun handleValidateInfo() {
        val emptyTextErrorMedium = getString(R.string.user_detail_not_available)

        // Billing addresses are dropped here; the address typed on this screen replaces them
        // below.
        listOfAddress.removeAll {
            it.addressType == ProfileAddressType.billing
        }

        // The new address becomes the default only when none of the remaining addresses is already
        // the default.
        val addAddressAsDefault = listOfAddress.find {
            it.isDefault == true
        } == null

        val street = inputAddress
        val complement = inputAddressComplement
        val zipCode = inputZipCode
        val city = inputCityName
        val addressFieldsAreEmpty = street.isNullOrBlank()
                && complement.isNullOrBlank()
                && zipCode.isNullOrBlank()
                && city.isNullOrBlank()

        // When all four address fields are blank, no address is added, so the profile is sent
        // without a billing address.
        if (!addressFieldsAreEmpty) {
            val newAddress = presenter.createProfileAddress(addAddressAsDefault)
            newAddress?.let {
                listOfAddress.add(it)
            }
        }
        // The "not available" placeholder text counts as no value, just like a blank field.
        val phoneNumber =
            inputContactPhoneNumber.takeIf { !it.isNullOrBlank() && !listOf(emptyTextErrorMedium).contains(it) }
        val phoneCountry = inputContactPhoneCountry
        val email =
            inputContactEmail.takeIf { !it.isNullOrBlank() && !listOf(emptyTextErrorMedium).contains(it) }
        val mapCustomFields = jaltaLiaRepo.profileFields(
            phoneNumber,
            phoneCountry,
            email
        )

        // An empty address list or an empty custom-field map is sent as null rather than as an
        // empty collection.
        val profile = Profile(
            givenName = inputFirstName,
            familyName = inputLastName,
            addresses = listOfAddress.takeUnless { it.isEmpty() },
            gender = inputGender.apiValue(),
            birthdate = inputBirthDay?.let { DateUtils.formatDate(it) },
            customFields = mapCustomFields.takeUnless { it.isEmpty() }
        )
        presenter.updateProfile(profile)
    }

    private var currentEditText: View? = null

    private fun initEditText(
        editText: TextView,
        name: String,
        text: String?,
        editable: Boolean = true,
        specialCharsFilter: Boolean = false,
        digits: Boolean = true,
        maxLength: Int? = null,
        after: ((String) -> Unit)? = null
    ) {
        // Existing filters are replaced only when at least one filter is asked for. This lets the
        // postal code keep the filters set by setCountrySettings.
        val filters = listOfNotNull<InputFilter>(
            maxLength?.let { InputFilter.LengthFilter(it) },
            if (specialCharsFilter) SpecialCharactersInputFilter(digits) else null
        )
        if (filters.isNotEmpty()) {
            editText.filters = filters.toTypedArray()
        }

        editText.text = text
        if (!editable) {
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
        }
        // Any focus change clears the "not available" placeholder. The field is also remembered so
        // displayAccountAddresses can clear its focus.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (editText.text.toString() == getString(R.string.user_detail_not_available)) {
                editText.text = ""
            }
            editText.isCursorVisible = hasFocus
            currentEditText = v
        }
        // A new watcher is added on every call. The field's own callback runs before checkFields
        // so it sees the updated state.
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                after?.invoke(s.toString())
                checkFields(name)
            }
        })
    }

    override val inputFirstName: String?
        get() = firstname.string

    override val inputLastName: String?
        get() = lastname.string

    override val inputAddress: String?
        get() = address_street_line1.string

    override val inputAddressComplement: String?
        get() = address_street_line2.string


    override var inputCity: City?=null

    override var inputCityName: String?
        get() = address_locality.string
        set(value) {
            address_locality.setText(value)
        }

    override var inputZipCode: String?
        get() = address_zipcode.string
        set(value) {
            address_zipcode.setTextIfDifferent(value)
        }

    /**
     * The initial value does not run the setter. Labels and postal-code rules are applied only
     * when a country is assigned.
     */
    override var inputCountry: Country = countryUtils.defaultCountry()
        set(value) {
            field = value
            edt_infos_country.setText(value.name)
            setCountrySettings()
            checkFields("country")

        }

    /**
     * The initial value does not run the setter, so the spinner selection is set only on
     * assignment.
     */
    override var inputContactPhoneCountry: Country = countryUtils.defaultCountry()
        set(value){
            field = value
            // Changing the spinner selection calls onItemSelected, which reassigns this property
            // only when the code differs. That prevents a loop.
            spn_infos_country_phone.setSelection(countryList.indexOf(value))
            checkFields("phone country")
        }

    override val inputContactPhoneNumber: String?
        get() = contact_phone_number.string

    val inputContactEmail: String?
        get() = contact_email.string

    // Trimmed text of the field, or null when it is blank
    val EditText.string: String?
        get() = text?.toString()?.trim()?.takeUnless { it.isBlank() }

    /**
     * For France the postal code is numeric, limited to 5 characters, and the city cannot be
     * typed; it is filled from the postal-code lookup in onFrenchCitiesLoaded. Other countries get
     * free text up to 50 characters and an editable city.
     */
    private fun setCountrySettings(){

        if(inputCountry.isFrench) {
            address_zipcode.inputType = InputType.TYPE_CLASS_NUMBER
            address_zipcode.filters = arrayOf(InputFilter.LengthFilter(5))
            address_locality.setFocusable(false)
            address_locality.setFocusableInTouchMode(false)
        }
        else{
            address_zipcode.inputType = InputType.TYPE_CLASS_TEXT
            address_zipcode.filters = arrayOf(InputFilter.LengthFilter(50),SpecialCharactersInputFilter(true))
            address_locality.setFocusable(true)
            address_locality.setFocusableInTouchMode(true)
        }
    }


    fun displayChangeCredentials(mode: ChangeCredentialsMode) {
        val context = requireContext()
        startActivity(SignInUpActivity.changeCredentials(context, mode))
    }

    override var inputGender: Gender = Gender.MALE
        set(value) {
            field = value
            txt_info_gender.setText(value.labelRes())
            checkFields("gender")
        }

    private fun updateBirthdayLabel() {
        birthday_clear.show(inputBirthDay != null)
        birthday?.apply {
            text = inputBirthDay?.let { DATE_FORMAT.format(it) }
            checkFields("birthday")
            clearFocus()
        }
    }

    /**
     * The flag is reset and the single check is run in finally, so checkFields is never left
     * disabled if the updater throws.
     */
    private fun updateFieldsThenCheckThem(why: String, updater: () -> Unit) {
        updatingFields = true
        try {
            updater()
        } finally {
            updatingFields = false
            checkFields(why)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_validate_info -> {
                hideKeyboard()
                handleValidateInfo()
                true
            }
            else -> false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_account_details, menu)
        validateMenuItem = menu.findItem(R.id.action_validate_info)
    }

    override fun onProfileLoaded(profile: Profile) {
        updateFieldsThenCheckThem("onProfileLoaded") {

            // A profile without addresses keeps the previous list.
            profile.addresses?.let {
                listOfAddress = it.toMutableList()
            }

            currentFirstName = profile.givenName
            currentLastName = profile.familyName

            // The baseline is reset so a profile without a billing address does not keep values
            // from an earlier load.
            currentCountry = null
            currentCityName = ""

            profile.addresses?.run addresses@{
                var profileAddress: ProfileAddress? = null
                // If several billing addresses exist, the last one in the list wins.
                for (address in this) {
                    if (address.addressType == ProfileAddressType.billing) {
                        profileAddress = address
                        currentProfileAddress = profileAddress
                        currentBillingAddressIndex = profile.addresses!!.indexOf(profileAddress)
                        address.raw?.let { currentBillingRaw = it }
                    }
                }

                profileAddress?.run {

                    currentZipCode = postalCode

                    currentCountry = country?.let { countryUtils.countryByCode(it) }

                    currentCityName = locality

                    // A City is built only when the address has a region; missing postal code or
                    // locality become empty strings.
                    region?.let {
                        inputCity = City(postalCode ?: "", locality ?: "", it)
                    }
                    val addressLines = ProfileUtils.splitAddress(this)
                    currentAddress = addressLines?.street()
                    currentComplement = addressLines?.complement()

                    if (this@addresses.isNotEmpty())
                        this@AccountDetailsFragment.listOfAddress = this@addresses as MutableList<ProfileAddress>
                }
            }

            currentGender = Gender.GenderParser.parse(profile.gender)

            currentContactPhoneCountry =
                ProfileUtils.phoneCountryCode(profile)?.let { countryUtils.countryByPhoneCode(it) }
            currentContactPhoneNumber = ProfileUtils.phoneNumber(profile)
            // When the profile has no phone country, the default country is shown.
            inputContactPhoneCountry = currentContactPhoneCountry ?: countryUtils.defaultCountry()
            initEditText(
                contact_phone_number,
                "phone number",
                currentContactPhoneNumber
            )
            currentContactEmail = ProfileUtils.email(profile)
            initEditText(
                contact_email,
                "email",
                currentContactEmail
            )
            txt_info_gender?.run {
                // Without a gender in the profile, the current input value (initially MALE) stays.
                inputGender = currentGender ?: inputGender
                setOnIntervalClickListener {
                    val items = Gender.values().map { getString(it.labelRes()) }

                    val builder = AlertDialog.Builder(activity)
                        .setCancelable(true)
                    builder.setItems(items.toTypedArray()) { _, which ->
                        inputGender = Gender.values()[which]
                    }.show()
                }
            }

            initEditText(address_street_line1, "address", currentAddress, specialCharsFilter = true, maxLength = 35)
            initEditText(
                address_street_line2,
                "complement",
                currentComplement,
                specialCharsFilter = true,
                maxLength =  35
            )
            initEditText(
                firstname,
                "firstname",
                currentFirstName,
                specialCharsFilter = true, digits = false,
                maxLength = 20
            )
            initEditText(
                lastname,
                "lastname",
                currentLastName,
                specialCharsFilter = true, digits = false,
                maxLength = 25
            )

            // The country is set before the postal-code field is initialised, so the postal-code
            // limits for that country are already in place.
            inputCountry = currentCountry ?: countryUtils.defaultCountry()
            initEditText(
                address_locality,
                "city",
                currentCityName
            )

            val birthDate = profile.birthdate?.let { DateUtils.parseDate(it) }
            currentBirthDay = birthDate
            inputBirthDay = birthDate
            initEditText(
                birthday,
                "birthday",
                birthDate?.let { DATE_FORMAT.format(it) }
            )

            // No filter arguments are passed, so the postal-code filters from setCountrySettings
            // stay.
            initEditText(
                address_zipcode,
                "zipcode",
                currentZipCode
            )

            displayCredentialsBlock(profile)

            // For a French country every postal-code edit, even a partial one, triggers a city
            // lookup.
            address_zipcode.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (inputCountry.isFrench) {
                        presenter.fetchFrenchCities(s.toString())
                    }
                }
            })

            birthday_clear.setOnIntervalClickListener {
                inputBirthDay = null
                updateBirthdayLabel()
                hideKeyboard()
            }

            (birthday.parent as View).setOnIntervalClickListener {
                // With no birth date, the picker opens 18 years before today, matching its
                // maximum.
                LocalDatePickerDialog(
                    requireContext(), inputBirthDay
                        ?: LocalDate.now().minusYears(18)
                ) { day ->
                    inputBirthDay = day
                    updateBirthdayLabel()
                    hideKeyboard()
                }.maxIs18YearsAgo()
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.addBackButton()
        toolbar.performOnCreateOptionsMenu()

        presenter.loadCredentials()

        view.addresses_button.setOnIntervalClickListener {
            displayAccountAddresses()
        }

        // countryCodes is in the same order as countryList, so spinner positions match list
        // indices.
        spn_infos_country_phone.adapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, countryCodes)
                .apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }

        spn_infos_country_phone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selection = parent.getItemAtPosition(position).toString()
                if (inputContactPhoneCountry.code() != selection) {
                    inputContactPhoneCountry = countryUtils.countryByCode(selection)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        edt_infos_country?.setOnIntervalClickListener {
            val items = countryList.map { it.name }
            val builder = AlertDialog.Builder(activity)
                .setCancelable(true)
            // Choosing a French country clears the city, city name and postal code, even if France
            // was already selected. The whole change is checked only once.
            builder.setItems(items.toTypedArray()) { _, which ->
                updateFieldsThenCheckThem("country") {
                    val country = countryList[which]
                    if (country.isFrench) {
                        inputCity = null
                        inputCityName = null
                        inputZipCode = null
                    }
                    inputCountry = country
                }
            }.show()
        }

        // An existing email is changed. Without one, an email is added using the phone number, and
        // nothing happens if the profile has neither.
        account_email_button.setOnIntervalClickListener {
            val mode = presenter.profileEmail()?.let { ChangeCredentialsMode.ChangeEmail(it) }
                ?: presenter.profilePhoneNumber()?.let { ChangeCredentialsMode.AddEmail(it) }
            mode?.let { displayChangeCredentials(it) }
        }

        // The phone button mirrors the email button: change the number if present, otherwise add
        // one using the email.
        account_phone_button.setOnIntervalClickListener {
            val mode = presenter.profilePhoneNumber()?.let { ChangeCredentialsMode.ChangeNumber(it) }
                ?: presenter.profileEmail()?.let { ChangeCredentialsMode.AddNumber(it) }
            mode?.let { displayChangeCredentials(it) }
        }

        password_button.setOnIntervalClickListener {
            // The email is preferred over the phone number as the account identifier.
            val accountId = presenter.profileEmail() ?: presenter.profilePhoneNumber()
            accountId?.let { changePassword(it) }
        }

        hidePhoneNumberError()
        account_delete_button.setOnIntervalClickListener {
            _activity?.navigate { push(AccountDeleteFragment.create()) }
        }
    }

    override fun showLoader(show: Boolean) {
        fl_info_loading.show(show)
    }

    /**
     * After a successful update the screen closes.
     */
    override fun onProfileUpdated() {
        snack(R.string.account_details_profile_updated)
        _activity?.onBackPressed()
    }

    override fun onError(title: Int, desc: Int) {
        snack(desc)
    }

    override fun onError(title: String, desc: String) {
        snack(desc)
    }

    override fun onLoadCredentialsError(description: String) {
        view?.snack(description) { }
    }

    /**
     * When no city is selected, the postal code falls back to the one that was looked up.
     */
    override fun onFrenchCitiesLoaded(zipCode: String, selected: City?, cities: List<City>?) {
        inputCity = selected
        inputCityName = selected?.name
        inputZipCode = selected?.zipCode ?: zipCode
        val cityView = address_locality
        initCitySuggestions(cityView, cities) {
            inputCity = it
            inputCityName = it.name
            inputZipCode = it.zipCode
        }
    }

    override fun showError(error: String) {
        view?.snack(error) { }
    }
}
