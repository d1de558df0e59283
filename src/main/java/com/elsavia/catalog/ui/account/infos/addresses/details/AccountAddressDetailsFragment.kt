/*
 * Shows an editable form for one postal address of the user's profile, prefilled from a
 * ProfileAddress argument or left empty when none was passed, and hands create, modify and delete
 * actions to the presenter. onViewCreated calls displayAddress, which stores each loaded value in
 * a current* field as the baseline and wires the inputs so that every text change runs
 * checkFields. That check compares the inputs with the baseline to decide whether the confirm menu
 * item is visible, and with the validity rules to decide whether it is enabled. Presenter
 * callbacks for the profile, French city lookups, address changes and errors write back into the
 * same inputs.
 */
package com.elsavia.catalog.ui.account.infos.addresses.details

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.elsavia.catalog.R
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Gender
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.data.utils.components
import com.elsavia.data.utils.formatNationalNumber
import com.elsavia.data.utils.recipient
import com.elsavia.catalog.models.geo.City
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.views.setTextIfDifferent
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.text.SpecialCharactersInputFilter
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

import timber.log.Timber

class AccountAddressDetailsFragment : BaseMainFragment<AccountAddressDetailsView, AccountAddressDetailsPresenter>(), AccountAddressDetailsView {

    companion object {

        private const val ARG_ADDRESS = "ADDRESS"

        /**
         * A fresh fragment has null arguments, so a new Bundle holding the address, which may be
         * null, is always attached; a null address later means the form creates a new address.
         */
        fun create(address: ProfileAddress?): AccountAddressDetailsFragment {
            val frag = AccountAddressDetailsFragment()
            frag.arguments = frag.arguments ?: Bundle().apply {
                putParcelable(ARG_ADDRESS, address)
            }
            return frag
        }
    }

    override val layoutResId = R.layout.fragment_account_address_details

    /**
     * Lazy so that it is evaluated after the arguments are attached; its name depends on
     * isNewAddress.
     */
    override val page: Page.Named by lazy {
        if (isNewAddress())
            Page.Named("Ajouter_une_adresse")
        else
            Page.Named("Adresse")
    }

    /**
     * Bound to the main looper, so the visibility changes that showLoader posts run on the main
     * thread whichever thread calls it.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal val countryUtils: CountryUtils by inject()

    private val address by nullableParcelableArg<ProfileAddress>(ARG_ADDRESS)

    /**
     * True only inside updateFieldsThenCheckThem; while it is set, checkFields returns without
     * doing anything.
     */
    private var updatingFields: Boolean = false
    /**
     * True when any input differs from its loaded baseline; it decides whether the confirm item is
     * visible and whether the phone error may be shown.
     */
    private var infoChanged: Boolean = false
    /**
     * Decides whether the confirm item is enabled.
     */
    private var inputsAreValid: Boolean = false
    private var validateMenuItem: MenuItem? = null
    /**
     * The last input whose focus changed, whether it gained or lost focus; it is cleared before
     * submitting.
     */
    private var focusedEditText: View? = null

    /**
     * The current* fields hold the values loaded from the address and form the baseline for
     * infoChanged; for a new address they stay null.
     */
    private var currentGender: Gender? = null
    private var currentFirstName: String? = null
    private var currentLastName: String? = null
    private var currentAddress: String? = null
    private var currentCity: String? = null
    private var currentZipCode: String? = null
    private var currentAddressComplement: String? = null
    private var currentContactPhoneNumber: String? = null
    private var currentContactPhoneCountry: Country? = null
    private var currentCountry: Country? = null
    private var userProfile: Profile? = null

    /**
     * The order of this list sets the spinner positions and the indexes in the country dialog;
     * countryCodes follows the same order, so a position in one matches the other.
     */
    val countryList: ArrayList<Country> by lazy {
        countryUtils.countryList
    }

    val countryCodes: List<String> by lazy {
        countryList.map { it.countryCode }
    }

    //region inputs

    override var inputGender: Gender = Gender.MALE
        /**
         * Writing the gender updates its label and runs a check. The setter is private, so only
         * the gender dialog, displayAddress and onProfileLoaded change it.
         */
        private set(value) {
            field = value
            genderEditText.setText(value.labelResId)
            checkFields("gender")
        }
    override val inputFirstName: String?
        get() = firstNameEditText.text?.toString()
    private val firstNameEditText: AppCompatEditText
        get() = requireView().findViewById(R.id.tv_address_user_first_name)

    override val inputLastName: String?
        get() = lastNameEditText.text?.toString()
    private val lastNameEditText: AppCompatEditText
        get() = requireView().findViewById(R.id.tv_address_user_name)

    override val inputAddress: String?
        get() = addressEditText.text?.toString()
    private val addressEditText: AppCompatEditText
        get() = requireView().findViewById(R.id.tv_address_address)

    override val inputAddressComplement: String?
        get() = complementEditText.text?.toString()
    private val complementEditText: AppCompatEditText
        get() = requireView().findViewById(R.id.tv_user_address_compl)

    /**
     * Writing the zip code changes the field's text, and that text fires the field's watchers: the
     * check and the French city lookup.
     */
    override var inputZipCode: String?
        get() = zipCodeEditText.text?.toString()
        set(value) {
            zipCodeEditText.setTextIfDifferent(value)
        }
    private val zipCodeEditText: AppCompatEditText
        get() = requireView().findViewById(R.id.tv_user_address_zipcode)

    override var inputCityName: String?
        get() = cityEditText.text?.toString()
        set(value) {
            cityEditText.setText(value)
        }
    private val cityEditText: EditText
        get() = requireView().findViewById(R.id.tv_user_address_city)

    /**
     * Set from a chosen suggestion or rebuilt from the loaded address; checkFields never compares
     * it.
     */
    override var inputCity: City? = null

    override val inputContactPhoneNumber: String?
        get() = contactPhoneNumberEditText.text?.toString()

    private val contactPhoneNumberEditText: AppCompatEditText
        get() = requireView().findViewById(R.id.tv_user_address_phone_mobile)

    /**
     * The setter moves the spinner to this country's index in countryList. The spinner's listener
     * writes back only when the code differs, which stops the two from calling each other in a
     * loop.
     */
    override var inputContactPhoneCountry: Country = countryUtils.FRANCE
        set(value) {
            field = value
            contactPhoneCountrySpinner.setSelection(countryList.indexOf(value))
            checkFields("phone country")
        }

    /**
     * Shows the country name, reconfigures the zip field for that country, then runs a check.
     */
    override var inputCountry: Country = countryUtils.FRANCE
        set(value) {
            field = value
            countryEditText.setText(value.name)
            setCountrySettings()
            checkFields("country")
        }

    //endregion inputs

    // Compares the inputs with the loaded address and updates the validation menu item.
    private fun checkFields(why: String) {
        if (updatingFields) {
            Timber.d("checkFields($why) -> cancel because updating")
            return
        }
        val gender = inputGender
        val firstName = inputFirstName
        val lastName = inputLastName
        val editedAddress = inputAddress
        val complement = inputAddressComplement
        val zipCode = inputZipCode
        val cityName = inputCityName
        val country = inputCountry
        val phoneNumber = inputContactPhoneNumber
        val phoneCountry = inputContactPhoneCountry

        // Countries are compared by code. For a new address currentCountry is null, while every
        // country has a non-null String code, so infoChanged is true from the start and the
        // confirm item is visible.
        infoChanged = currentGender != gender
                || currentFirstName != firstName
                || currentLastName != lastName
                || currentAddress != editedAddress
                || currentAddressComplement != complement
                || currentZipCode != zipCode
                || currentCity != cityName
                || currentCountry?.countryCode != country.countryCode
                || currentContactPhoneNumber != phoneNumber
                || currentContactPhoneCountry?.countryCode != phoneCountry.countryCode
        // A blank number is never valid, and inputsAreValid requires isPhoneValid, so the contact
        // phone is required even though an empty field shows no error.
        val isPhoneValid = phoneNumber.isNullOrBlank().not() && PhoneFormatter.isValid(phoneCountry, phoneNumber)

        // The error appears only for a non-empty invalid number, and through showPhoneNumberError
        // only after something has changed.
        if (phoneNumber.isNullOrEmpty()) {
            hidePhoneNumberError()
        } else if (isPhoneValid) {
            hidePhoneNumberError()
        } else {
            showPhoneNumberError()
        }
        // The && binds tighter than the ||, so a zip code of exactly 5 characters is required only
        // for French countries. For example, "7500" with a French country is invalid, while any
        // non-blank zip code is accepted for other countries.
        inputsAreValid = !(firstName.isNullOrBlank()
                || lastName.isNullOrBlank()
                || editedAddress.isNullOrBlank()
                || cityName.isNullOrBlank()
                || zipCode.isNullOrBlank()
                || country.isFrench && zipCode.length != 5
                || !isPhoneValid)

        Timber.d("checkFields($why) -> $infoChanged, $inputsAreValid")

        // validateMenuItem is null until onCreateOptionsMenu runs, so this does nothing before
        // then; onCreateOptionsMenu runs its own check once the item exists.
        displayValidationButton()
    }

    private fun displayValidationButton() {
        validateMenuItem?.apply {
            isVisible = infoChanged
            isEnabled = inputsAreValid
        }
    }

    /**
     * Replaces the filters only when a length or a special-character filter is requested, so
     * fields without either keep the filters from the layout. Non-editable fields lose
     * focusability. Each text change runs onChange and then checkFields, with name as the reason.
     */
    private fun TextView.initEditText(
        name: String,
        value: String?,
        isEditable: Boolean = true,
        isSpecial: Boolean = false,
        digitsAllowed: Boolean = true,
        length: Int? = null,
        onChange: ((String) -> Unit)? = null
    ) {
        listOf(
            length?.let { InputFilter.LengthFilter(it) },
            if (isSpecial) SpecialCharactersInputFilter(digitsAllowed) else null
        ).filterNotNull().takeIf { it.isNotEmpty() }?.let {
            it.toTypedArray().also { filters = it }
        }

        // The text is set before the watcher is attached, so filling in the loaded value runs
        // neither onChange nor a check.
        setText(value)
        if (!isEditable) {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        // The cursor shows only while the field has focus.
        setOnFocusChangeListener { view, hasFocus ->
            isCursorVisible = hasFocus
            focusedEditText = view
        }
        addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                onChange?.invoke(s.toString())
                checkFields(name)
            }
        })
    }

    private fun isNewAddress() = address == null

    /**
     * French countries get a numeric keyboard limited to 5 characters, which matches the length
     * rule in checkFields. Other countries get text up to 50 characters with the special-character
     * filter, digits allowed. Either way, any filters set earlier on the zip field are replaced.
     */
    private fun setCountrySettings() {
        if (inputCountry.isFrench) {
            zipCodeEditText.inputType = InputType.TYPE_CLASS_NUMBER
            zipCodeEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        } else {
            zipCodeEditText.inputType = InputType.TYPE_CLASS_TEXT
            zipCodeEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50), SpecialCharactersInputFilter(true))
        }
    }

    // Suspends the field checks while the action updates the inputs, then checks them once.
    private fun updateFieldsThenCheckThem(why: String, action: () -> Unit) {
        updatingFields = true
        try {
            action()
        } finally {
            updatingFields = false
            checkFields(why)
        }
    }

    /**
     * All setup runs inside updateFieldsThenCheckThem, so the setters of inputContactPhoneCountry,
     * inputCountry and inputGender skip their own checks and a single check runs at the end.
     */
    fun displayAddress(view: View) {
        updateFieldsThenCheckThem("displayAddress") {
            setHasOptionsMenu(true)
            // The whole row toggles the default switch and then asks the activity to rebuild its
            // options menu; the switch state plays no part in infoChanged.
            view.findViewById<RelativeLayout>(R.id.account_address_details_switch_layout).setOnClickListener {
                view.findViewById<SwitchCompat>(R.id.account_address_details_switch).toggle()
                activity?.invalidateOptionsMenu()
            }
            // The profile result comes back through onProfileLoaded or onLoadProfileError.
            presenter.setCurrentProfileAddress(address)
            presenter.loadProfile()
            val nameFormatter = address?.recipient()
            currentFirstName = nameFormatter?.firstName
            view.findViewById<AppCompatEditText>(R.id.tv_address_user_first_name)
                .initEditText("firstname", currentFirstName, isSpecial = true, digitsAllowed = false, length = 20)
            currentLastName = nameFormatter?.lastName
            view.findViewById<AppCompatEditText>(R.id.tv_address_user_name)
                .initEditText("lastname", currentLastName, isSpecial = true, digitsAllowed = false, length = 25)
            currentGender = nameFormatter?.gender
            val addressFormatter = address?.components()

            currentAddress = addressFormatter?.address
            view.findViewById<AppCompatEditText>(R.id.tv_address_address)
                .initEditText("address", currentAddress, isSpecial = true, length = 35)
            currentAddressComplement = addressFormatter?.complement
            view.findViewById<AppCompatEditText>(R.id.tv_user_address_compl)
                .initEditText("complement", currentAddressComplement, isSpecial = true, length = 35)
            currentZipCode = address?.postalCode
            view.findViewById<AppCompatEditText>(R.id.tv_user_address_zipcode).initEditText("zipcode", currentZipCode)
            // The city is rebuilt only when a region is present; a missing postal code or locality
            // becomes an empty string.
            address?.region?.let {
                inputCity = City(address?.postalCode ?: "", address?.locality ?: "", it)
            }

            // This second watcher asks for French cities only while the country is French and the
            // city is empty, so once a city is filled in, editing the zip code triggers no new
            // lookup.
            zipCodeEditText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (inputCountry.isFrench && inputCityName.isNullOrBlank()) {
                        presenter.fetchFrenchCities(s.toString())
                    }
                }
            })
            currentCity = address?.locality
            view.findViewById<EditText>(R.id.tv_user_address_city).initEditText("city", currentCity)
            // The spinner shows country codes; the chosen code is mapped back to a country with
            // getCountryByCountryCode.
            view.findViewById<Spinner>(R.id.account_address_detail_contact_phone_country).apply {
                adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, countryCodes).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        with(parent.getItemAtPosition(position).toString()) {
                            if (inputContactPhoneCountry.countryCode != this) {
                                inputContactPhoneCountry = countryUtils.getCountryByCountryCode(this)
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
            }
            // The stored number is parsed with France as the default region. Its prefix selects
            // the phone country, and its national format becomes the baseline text. Without a
            // stored number, France is used.
            val contactPhone = address?.phoneNumber?.let { PhoneFormatter.parse(it, countryUtils.FRANCE) }
            currentContactPhoneCountry = contactPhone?.let { countryUtils.getCountryByPrefix(it.countryCode) }
            inputContactPhoneCountry = currentContactPhoneCountry ?: countryUtils.FRANCE
            currentContactPhoneNumber = contactPhone?.formatNationalNumber()
            view.findViewById<AppCompatEditText>(R.id.tv_user_address_phone_mobile)
                .initEditText("phone number", currentContactPhoneNumber)
            currentCountry = address?.country?.let { countryUtils.getCountryByCountryCode(it) }
            inputCountry = currentCountry ?: countryUtils.FRANCE
            // Without a gender from the address, the existing value (MALE at start) is kept;
            // onProfileLoaded may replace it later.
            inputGender = currentGender ?: inputGender

            // The labels follow the order of Gender.values(), so the chosen index maps straight
            // back to a gender.
            view.findViewById<RelativeLayout>(R.id.account_address_detail_gender_layout).setOnClickListener {
                val labels = Gender.values().map { getString(it.labelResId) }
                AlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setItems(labels.toTypedArray()) { _, which ->
                        inputGender = Gender.values()[which]
                    }.show()
            }
            // Picking a French country clears the city, the city name and the zip code before the
            // country is set. It all runs as one update, so a single check follows.
            view.findViewById<EditText>(R.id.account_address_detail_country)?.setOnClickListener {
                val countries = countryList.map { it.name }
                AlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setItems(countries.toTypedArray()) { _, which ->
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

            // The address is deleted only after confirmation, with the loader shown; the outcome
            // comes back through notifyAddressChanged or the error callbacks.
            val deleteButton = view.findViewById<AppCompatButton>(R.id.account_address_detail_delete)
            deleteButton.setOnClickListener {
                AlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setMessage(R.string.ws_p_gen_6)
                    .setPositiveButton(R.string.btn_delete) { _, _ ->
                        showLoader(true)
                        presenter.deleteAddress()
                    }
                    .setNegativeButton(R.string.button_cancel, null)
                    .create()
                    .show()
            }

            // A new address hides the delete button and shows the default-address switch. An
            // existing address hides the switch and shows the delete button only when it is not
            // the default address.
            if (isNewAddress()) {
                view.findViewById<AppCompatButton>(R.id.account_address_detail_delete).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.account_address_details_default_layout).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.account_address_details_default_layout).visibility = View.GONE
                if (address?.isDefault!!)
                    view.findViewById<AppCompatButton>(R.id.account_address_detail_delete).visibility = View.GONE
                else
                    view.findViewById<AppCompatButton>(R.id.account_address_detail_delete).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Once the presenter reports a change, the fragment leaves through back navigation.
     */
    override fun notifyAddressChanged() {
        Timber.e("notifyAddressChanged")
        activity?.onBackPressed()

    }

    /**
     * Reports the state of the default-address switch.
     */
    override fun willBeDefaultAddress(): Boolean {
        return switch.isChecked
    }

    override fun createPresenter() = AccountAddressDetailsPresenterImpl(skope)

    /**
     * The item is stored so that later checks can show and enable it, and an immediate check sets
     * its state for the inputs already present.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_check_confirm, menu)
        validateMenuItem = menu.findItem(R.id.menu_check_confirm)
        checkFields("onCreateOptionsMenu")
    }

    /**
     * The keyboard is hidden before the superclass tears down the view.
     */
    override fun onDestroyView() {
        hideKeyboard()
        super.onDestroyView()
    }

    /**
     * Only the description is shown; the title is ignored in both overloads.
     */
    override fun onError(title: Int, desc: Int) {
        snack(desc)
    }

    override fun onError(title: String, desc: String) {
        snack(desc)
    }

    /**
     * Fills in the selected city, or keeps the typed zip code when none is selected. For example,
     * "75001" with a null selection leaves the city empty and the zip code at "75001". Choosing a
     * suggestion later sets the city, its name and its zip code together.
     */
    override fun onFrenchCitiesLoaded(zipCode: String, selected: City?, cities: List<City>?) {
        inputCity = selected
        inputCityName = selected?.name
        inputZipCode = selected?.zipCode ?: zipCode
        initCitySuggestions(cityEditText, cities) { city ->
            inputCity = city
            inputCityName = city.name
            inputZipCode = city.zipCode
        }
    }

    /**
     * The error description is shown only if one is present; the loader is hidden either way.
     */
    override fun onLoadProfileError(error: JaltaLiaError) {
        error.data?.errorDescription?.let { showError(it) }
        showLoader(false)
    }

    /**
     * Confirming hides the keyboard and clears focus, then creates or modifies depending on
     * whether an address argument was passed; other items are reported as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_check_confirm -> {
            hideKeyboard()
            focusedEditText?.apply {
                clearFocus()
            }
            if (isNewAddress()) {
                presenter.createAddress()
            } else {
                presenter.modifyAddress()
            }
            true
        }
        else -> false
    }

    /**
     * The profile's gender is used only when the address supplied none; a null from Gender.fromR5
     * keeps the current value.
     */
    override fun onProfileLoaded(profile: Profile) {
        userProfile = profile
        if (currentGender == null) {
            inputGender = Gender.fromR5(profile.gender) ?: inputGender
        }
        showLoader(false)
    }

    /**
     * The toolbar is set up before displayAddress fills and wires the form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.addBackButton()
        toolbar.title = address?.title
        toolbar.performOnCreateOptionsMenu()
        displayAddress(view)
    }

    override fun showError(error: String) {
        view?.snack(error) {}
    }

    /**
     * Both views are looked up when the posted block runs, and either may be missing from the
     * layout.
     */
    override fun showLoader(show: Boolean) {
        handler.post {
            loader?.visibility = if (show) View.VISIBLE else View.GONE
            progressOverlay?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shown only once something has changed, so a freshly loaded invalid number is not flagged;
     * hiding, by contrast, is unconditional.
     */
    fun showPhoneNumberError() {
        if (infoChanged) {
            phoneNumberError.visibility = View.VISIBLE
        }
    }

    fun hidePhoneNumberError() {
        phoneNumberError.visibility = View.GONE
    }

    /**
     * Each view getter calls requireView on every access, so these work only while the view exists
     * and throw otherwise.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.account_address_details_toolbar)
    private val progressOverlay: FrameLayout?
        get() = requireView().findViewById(R.id.progress_overlay)
    private val loader: FrameLayout?
        get() = requireView().findViewById(R.id.loader)

    private val switch: SwitchCompat
        get() = requireView().findViewById(R.id.account_address_details_switch)
    private val countryEditText: EditText
        get() = requireView().findViewById(R.id.account_address_detail_country)
    private val genderEditText: TextView
        get() = requireView().findViewById(R.id.account_address_detail_gender)
    private val contactPhoneCountrySpinner: Spinner
        get() = requireView().findViewById(R.id.account_address_detail_contact_phone_country)
    private val phoneNumberError: TextView
        get() = requireView().findViewById(R.id.account_address_detail_phone_number_error)
}
