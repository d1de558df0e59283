/*
 * Drives a sign-up profile form. When the presenter finishes loading, the fragment stores the
 * returned form, wires listeners on each field, and then fills the fields from the user's profile,
 * falling back to the form's saved values. Each field change goes through the input properties or
 * text watchers into checkFields, which toggles error texts and enables the confirm button only
 * when all required data is valid. Edits are copied into form and sent to the presenter after a
 * one-second debounce in save. The updatingFields flag suppresses checks during bulk updates, so
 * that a single check runs at the end.
 */
package com.elsavia.catalog.ui.login.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.core.widget.NestedScrollView
import com.elsavia.catalog.R
import com.elsavia.catalog.models.geo.City
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.ui.login.InfinityTheme
import com.elsavia.catalog.ui.login.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.setTextIfDifferent
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.text.SpecialCharactersInputFilter
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Gender
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.data.utils.components
import com.elsavia.data.utils.defaultAddress
import com.elsavia.data.utils.birthdate
import com.elsavia.data.utils.contactEmail
import com.elsavia.data.utils.format
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.gender
import com.elsavia.catalog.utils.EmailValidator
import com.elsavia.data.utils.contactPhoneNumber
import com.elsavia.data.utils.contactPhonePrefix
import com.google.android.material.snackbar.Snackbar
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

class ProfileCompletionFragment : BaseMvpFragment<ProfileCompletionView, ProfileCompletionPresenter>(),
        ProfileCompletionView {
    companion object {
        private const val ARG_LOGIN_WORKFLOW = "login_workflow"

        /**
         * A fresh fragment has no arguments, so a new Bundle is always created here, and it holds
         * the workflow key even when workflow is null.
         */
        fun create(workflow: LoginWorkflow? = null): ProfileCompletionFragment {
            return ProfileCompletionFragment().apply {
                arguments = arguments ?: Bundle().apply {
                    putParcelable(ARG_LOGIN_WORKFLOW, workflow)
                }
            }
        }
    }

    /**
     * Read back from the arguments written by create; null when the fragment was created without a
     * workflow, which changes back handling in canPressBack.
     */
    private val workflow: LoginWorkflow? by nullableParcelableArg(ARG_LOGIN_WORKFLOW)

    override val layoutResId = R.layout.fragment_profile_completion
    override val softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    override fun createPresenter(): ProfileCompletionPresenterImpl = ProfileCompletionPresenterImpl(skope)

    /**
     * Set only in onLoadCompleted and replaced on every save; any listener that copies it must not
     * fire before the load completes, so the listeners are wired only after it is assigned.
     */
    lateinit var form: ProfileCompletionForm
    internal val countryUtils: CountryUtils by lazy { CountryUtilsProvider() }
    /**
     * countryList and countryCodes are built from the same list in the same order, so a spinner or
     * dialog position indexes both.
     */
    val countryList: ArrayList<Country> by lazy { countryUtils.countryList }
    val countryCodes: List<String> by lazy { countryList.map(Country::countryCode) }

    private var city: City? = null
    /**
     * Read through inputCountry; the getter returns this value rather than reading the country
     * text field.
     */
    private var country: Country = countryUtils.FRANCE

    /**
     * True only while updateFieldsThenCheckThem runs its block; checkFields returns early during
     * that time.
     */
    private var updatingFields = false
    private val saveHandler = Handler(Looper.getMainLooper())
    /**
     * Computed once when the fragment is constructed: any birthday after this date makes the user
     * younger than 18 and blocks validation.
     */
    private val maxBirthDay = LocalDate.now().minusYears(18)
    private var birthDay: LocalDate? = null
    /**
     * Formats dates as a two-digit day, a two-digit month and a four-digit year, separated by
     * slashes; used for the birthday label and for logging.
     */
    val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter
            .ofPattern("dd/MM/yyyy")
            .withLocale(Locale.FRANCE)
    /**
     * Written by the inputGender setter, but the inputGender getter reads the button selection
     * state instead of this field.
     */
    private var gender: Gender? = Gender.MALE
    private var contactPhoneCountry: Country = countryUtils.FRANCE
    /**
     * Cached result of the last checkFields run; handleValidateClick reads it instead of
     * validating again.
     */
    private var allItemOk = false

    /**
     * Assigned in onAttach by casting the context, so hosting this fragment in any other activity
     * throws a ClassCastException there, and calling abortWorkflow before attach throws because
     * the property is still uninitialized.
     */
    private lateinit var signInUpActivity: SignInUpActivity
    override fun abortWorkflow() = signInUpActivity.abortLoginWorkflow()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signInUpActivity = context as SignInUpActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).addCloseButton()
        val isInfinity = workflow?.theme == InfinityTheme
        setMenuVisibility(true)
        setHasOptionsMenu(true)
        // Loading goes through the presenter; the result comes back through onLoadCompleted, which
        // builds the form. A missing workflow is treated as a normal sign-in origin.
        presenter.load(workflow?.origin ?: AuthOrigin.NORMAL)
    }

    /**
     * Order matters: form must be set before the listeners copy it, and the listeners are wired
     * before initForm fills the fields.
     */
    override fun onLoadCompleted(profile: ProfileCompletionForm) {
        this.form = profile
        initListeners()
        initForm()
    }

    /**
     * Recomputes validity from the current widget values. It toggles the phone error and the
     * too-young message, then enables the confirm button. Required fields are gender, first and
     * last name, street, city, zip code, a valid phone and a valid email. The birthday may be null
     * but must not be too recent. For France the zip code must be exactly 5 characters, so "7500"
     * fails and "75001" passes.
     */
    internal fun checkFields(reason: String) {
        if (updatingFields) {
            Timber.d("checkFields($reason) -> cancel because updating")
            return
        }

        val zipcode: String? = inputZipCode.takeUnless { it.isNullOrBlank() }
        val contactPhoneNumber = inputContactPhoneNumber
        val contactPhoneCountry = inputContactPhoneCountry

        val isValidPhone = !contactPhoneNumber.isNullOrBlank() &&
                PhoneFormatter.isValid(contactPhoneCountry, contactPhoneNumber)
        // An empty phone number hides the error text, though the form still stays invalid because
        // isValidPhone is false.
        if (contactPhoneNumber.isNullOrEmpty()) {
            hidePhoneNumberError()
        } else if (isValidPhone) {
            hidePhoneNumberError()
        } else {
            showPhoneNumberError()
        }

        // A null birthday compares as false here, so the "required info" text shows instead of the
        // age warning.
        val tooRecentMsg = inputBirthDay?.isAfter(maxBirthDay) == true
        requireView().findViewById<AppCompatTextView>(R.id.tv_user_too_recent).show(tooRecentMsg)
        requireView().findViewById<AppCompatTextView>(R.id.tv_user_required_info).show(!tooRecentMsg)

        allItemOk = (inputGender != null)
                && !inputFirstName.isNullOrBlank()
                && !inputLastName.isNullOrBlank()
                && !inputAddressStreet.isNullOrBlank()
                && !(inputCityName.isNullOrBlank()
                || zipcode.isNullOrBlank()
                || tooRecentMsg
                || (inputCountry.isFrance && zipcode.length != 5)
                || !isValidPhone
                || !EmailValidator.isEmail(inputContactEmail.orEmpty()))
        requireView().findViewById<CallToAction>(R.id.fragment_confirm_account).isEnabled = allItemOk
        Timber.d("checkFields($reason) -> $allItemOk")
        // The click listener is set again on every passing check; while invalid, the button is
        // only disabled, so handleValidateClick checks allItemOk again before submitting.
        if (allItemOk) {
            requireView().findViewById<CallToAction>(R.id.fragment_confirm_account).setOnIntervalClickListener(View.OnClickListener {
                handleValidateClick()
            })
        }
    }

    private fun handleValidateClick() {
        // Each required value uses ?: return, so if any field reads null the method exits without
        // calling the presenter and without showing an error. An unset offer choice is sent as
        // false.
        if (allItemOk) {
            hideKeyboard()
            presenter.updateUserProfile(
                workflow = workflow,
                gender = inputGender ?: return,
                firstName = inputFirstName ?: return,
                lastName = inputLastName ?: return,
                address = inputAddressStreet ?: return,
                zipcode = inputZipCode ?: return,
                phoneNumber = inputContactPhoneNumber ?: return,
                phoneCountry = inputContactPhoneCountry,
                email = inputContactEmail ?: return,
                city = inputCityName ?: return,
                birthday = inputBirthDay,
                offerAccepted = inputOfferAccepted == true,
                receiveCommunications = requireView().findViewById<CheckBox>(R.id.cb_communication_accepted).isChecked
            )
        } else {
            showError(getString(R.string.incomplete_account_title))
        }
    }

    /**
     * Adds length and special-character filters only when at least one is requested; otherwise the
     * view keeps whatever filters it already has. The text is set before the watcher is added, so
     * this initial setText does not trigger save or checkFields. After each change, the after
     * callback runs first and then checkFields is called with name as the reason.
     */
    private fun initEditText(
            editText: TextView,
            name: String,
            text: String? = null,
            specialCharsFilter: Boolean = false,
            digits: Boolean = true,
            maxLength: Int? = null,
            after: ((String) -> Unit)? = null
    ) {
        val filters = listOfNotNull(
                maxLength?.let { InputFilter.LengthFilter(maxLength) },
                if (specialCharsFilter) SpecialCharactersInputFilter(digits) else null
        )
        if (filters.isNotEmpty()) {
            editText.filters = filters.toTypedArray()
        }
        editText.setText(text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, lengthAfter: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                after?.invoke(s.toString())
                checkFields(name)
            }
        })
    }

    /**
     * Wrapped in updateFieldsThenCheckThem, so the setters' own checkFields calls return early and
     * one check runs when filling is done. Profile values win over the saved form, and blank
     * profile strings fall back to the form.
     */
    private fun initForm() = updateFieldsThenCheckThem("initForm") {
        val profile = presenter.profile
        // Uses the profile's default address, otherwise its first address; with neither, every
        // address field comes from the form.
        val address = profile?.defaultAddress ?: profile?.addresses?.firstOrNull()
        val addressFormatter = address?.components()

        inputGender = profile?.gender() ?: form.gender
        inputFirstName = profile?.givenName.takeUnless { it.isNullOrBlank() } ?: form.firstname
        inputLastName = profile?.familyName.takeUnless { it.isNullOrBlank() } ?: form.lastname
        inputBirthDay = profile?.birthdate() ?: form.birthday
        // An unknown country name, or no name at all, falls back to France.
        inputCountry = (address?.country ?: form.country)
                ?.let(countryUtils::getCountryByName) ?: countryUtils.FRANCE
        inputAddressStreet = addressFormatter?.address.takeUnless { it.isNullOrBlank() } ?: form.address
        inputAddressComplement = addressFormatter?.complement.takeUnless { it.isNullOrBlank() } ?: form.complement
        inputZipCode = address?.postalCode ?: form.zipcode
        inputCityName = address?.locality ?: form.city
        inputContactEmail = profile?.contactEmail.takeUnless { it.isNullOrBlank() }
                ?: profile?.email.takeUnless { it.isNullOrBlank() } ?: form.email

        // The phone comes from the first available source: the profile contact number with a
        // country looked up from its prefix; then the form's number with a country looked up by
        // name; then the profile number parsed with France as default and formatted
        // internationally. If no source has a number, both values are null.
        val (c, p) = profile?.contactPhoneNumber
                .takeUnless { it.isNullOrBlank() }?.let {
                    profile?.contactPhonePrefix?.let(countryUtils::getCountryByPrefix) to it
                } ?: form.phoneNumber.takeUnless { it.isNullOrBlank() }?.let {
                    form.phoneCountry?.let(countryUtils::getCountryByName) to form.phoneNumber
                } ?: profile?.phoneNumber?.let {
                    PhoneFormatter.parse(it, defaultCountry = countryUtils.FRANCE)
                }?.let { phone ->
                    countryUtils.getCountryByPrefix(phone.countryCode) to phone.formatInternationalNumber()
                } ?: (null to null)
        hidePhoneNumberError()
        // A country that cannot be resolved becomes France, so the phone spinner always has a
        // country.
        inputContactPhoneCountry = c ?: countryUtils.FRANCE
        inputContactPhoneNumber = p

        requireView().findViewById<TextView>(R.id.tv_infinity_badge).show(form.displayClub)
        requireView().findViewById<CallToAction>(R.id.fragment_confirm_account)
                .setText(if (form.displayClub) R.string.finish_club_registration else R.string.finish_registration)

        // The checkbox mirrors the "opposition" consent; a missing consent, or one with no granted
        // value, leaves it unchecked.
        requireView().findViewById<CheckBox>(R.id.cb_communication_accepted).isChecked =
                profile?.consents?.get("opposition")?.granted ?: false
    }

    /**
     * Also runs inside updateFieldsThenCheckThem, because clearing the text fields would otherwise
     * start one check per field.
     */
    private fun initListeners() = updateFieldsThenCheckThem("initListeners") {
        requireView().findViewById<Button>(R.id.btn_male).setOnIntervalClickListener { inputGender = Gender.MALE }
        requireView().findViewById<Button>(R.id.btn_female).setOnIntervalClickListener { inputGender = Gender.FEMALE }
        // Checking one offer box unchecks the other, so at most one of the pair is checked and
        // inputOfferAccepted can read them as a three-state value.
        requireView().findViewById<CheckBox>(R.id.cb_offers_accepted).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.cb_offers_rejected).isChecked = false
            }
            save(form.copy(offerAccepted = true))
        }
        requireView().findViewById<CheckBox>(R.id.cb_offers_rejected).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.cb_offers_accepted).isChecked = false
            }
            save(form.copy(offerAccepted = false))
        }

        // Shared limit for the street and complement fields; first and last names use their own
        // limits of 20 and 25 and reject digits.
        val maxLength = 35
        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_firstname),
                "firstname",
                specialCharsFilter = true,
                digits = false,
                maxLength = 20,
                after = { save(form.copy(firstname = it)) }
        )

        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_lastname),
                "lastname",
                specialCharsFilter = true,
                digits = false,
                maxLength = 25,
                after = { save(form.copy(lastname = it)) }
        )

        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_street),
                "address",
                specialCharsFilter = true,
                maxLength = maxLength,
                after = { save(form.copy(address = it)) }
        )

        // The zip code gets no filters here; applyCountryConstraints sets its filters whenever the
        // country changes.
        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code),
                "zipcode",
                after = {
                    save(form.copy(zipcode = it))
                }
        )

        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_city),
                "city",
                after = {
                    save(form.copy(city = it))
                }
        )
        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_comp),
                "complement",
                specialCharsFilter = true,
                maxLength = maxLength,
                after = { save(form.copy(complement = it)) }
        )

        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_mobile),
                "phone number",
                after = {
                    save(form.copy(phoneNumber = it))
                }
        )

        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_email),
                "email",
                after = {
                    save(form.copy(email = it))
                }
        )

        // Has no save callback, but its watcher still runs checkFields whenever inputCountry
        // writes the country name into it.
        initEditText(requireView().findViewById<AppCompatEditText>(R.id.fragment_details_country),
                "country"
        )

        requireView().findViewById<ImageView>(R.id.birthday_clear).setOnIntervalClickListener { inputBirthDay = null }
        requireView().findViewById<AppCompatTextView>(R.id.picker_date_birthday).parent.apply {
            this as View
            // The dialog opens on the saved form birthday, else the typed one, else the latest
            // allowed date, and it cannot go past maxBirthDay. It is titled with the first name
            // when there is one.
            setOnIntervalClickListener { _ ->
                val maxDate = maxBirthDay
                val savedDate: LocalDate? = form.birthday
                val typedDate: LocalDate? = savedDate ?: inputBirthDay

                DatePickerDialog(
                        inputFirstName ?: getString(R.string.h_date_picker),
                        typedDate ?: maxDate,
                        maxDate,
                        null
                ) { newBirthDay ->
                    Timber.d("Birthday now is: ${newBirthDay.let { DATE_FORMAT.format(it) }}")
                    // Setting inputBirthDay updates the label and clear icon and runs checkFields;
                    // the chosen date is then saved into the form.
                    inputBirthDay = newBirthDay
                    save(form.copy(birthday = inputBirthDay))
                }.byPassPermissionIssue().showNow(childFragmentManager, DatePickerDialog::class.java.simpleName)
            }
        }

        Timber.d("fillAddress")

        // Dialog positions match countryList because the items are mapped from it in order.
        requireView().findViewById<AppCompatEditText>(R.id.fragment_details_country).setOnIntervalClickListener {
            // Lets the user pick the address country from the known countries
            AlertDialog.Builder(requireContext())
                    .setItems(countryList.map(Country::name).toTypedArray()) { _, position ->
                        inputCountry = countryList[position]
                    }
                    .show()
        }

        // Entries are country codes in countryList order, so a spinner position is also an index
        // into countryList.
        requireView().findViewById<Spinner>(R.id.spinner_country).adapter = ArrayAdapter<String>(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                countryCodes
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        requireView().findViewById<Spinner>(R.id.spinner_country).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) = Unit
            // On a new phone country, the number is reformatted from the previous phone country's
            // format to the new one. With no number entered, it returns before reformatting or checking.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val newCountry = countryList[position]
                val oldCountry = inputContactPhoneCountry
                // The inputContactPhoneCountry setter calls setSelection, which can re-enter this
                // listener; because the country is already equal by then, the call is a no-op
                // rather than a loop. The setter has already run its own checkFields before the
                // number is reformatted.
                if (newCountry != oldCountry) {
                    inputContactPhoneCountry = newCountry
                    inputContactPhoneNumber = PhoneFormatter.format(input = inputContactPhoneNumber ?: return, from = oldCountry, to = newCountry)
                    checkFields("new country $newCountry")
                }
            }
        }
    }

    /**
     * The getter reads the buttons' selected state, so a gender counts only if one of the two
     * buttons is selected; the setter selects at most one button and then checks the fields.
     */
    override var inputGender: Gender?
        get() = when {
            requireView().findViewById<Button>(R.id.btn_male).isSelected -> Gender.MALE
            requireView().findViewById<Button>(R.id.btn_female).isSelected -> Gender.FEMALE
            else -> null
        }
        set(value) {
            gender = value
            requireView().findViewById<Button>(R.id.btn_male).isSelected = (value == Gender.MALE)
            requireView().findViewById<Button>(R.id.btn_female).isSelected = (value == Gender.FEMALE)
            checkFields("gender")
        }

    override var inputFirstName: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_firstname).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_firstname).setTextIfDifferent(value)

    override var inputLastName: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_lastname).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_lastname).setTextIfDifferent(value)

    /**
     * Backed by birthDay and not by the label text. Setting null empties the label and hides the
     * clear icon.
     */
    override var inputBirthDay: LocalDate?
        get() = birthDay
        set(value) {
            birthDay = value
            requireView().findViewById<ImageView>(R.id.birthday_clear).show(value != null)
            // The field check runs inside this block, so it happens only when the label view
            // exists.
            requireView().findViewById<AppCompatTextView>(R.id.picker_date_birthday)?.run {
                text = value?.let { DATE_FORMAT.format(value) }
                checkFields("birthday")
                clearFocus()
            }
        }

    /**
     * The setter writes the name into the country field, which also fires that field's watcher,
     * updates the zip-code constraints and then runs the check.
     */
    override var inputCountry: Country
        get() = country
        set(value) {
            country = value
            requireView().findViewById<AppCompatEditText>(R.id.fragment_details_country).setText(value.name)
            applyCountryConstraints()
            checkFields("country")
        }

    /**
     * Replaces the zip code's whole filter array, so any earlier filters are dropped. France gets
     * numeric input limited to 5 characters; other countries get text limited to 50 characters
     * with the special-character filter allowing digits. Filters apply only to new input, so a
     * longer zip code typed earlier stays in place and then fails the 5-character check.
     */
    fun applyCountryConstraints() {
        if (inputCountry.isFrance) {
            requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code).inputType = InputType.TYPE_CLASS_NUMBER
            requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code).filters = arrayOf(InputFilter.LengthFilter(5))
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code).inputType = InputType.TYPE_CLASS_TEXT
            requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code).filters = arrayOf(InputFilter.LengthFilter(50), SpecialCharactersInputFilter(true))
        }
    }

    override var inputAddressStreet: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_street).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_street).setTextIfDifferent(value)

    override var inputAddressComplement: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_comp).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_comp).setTextIfDifferent(value)

    override var inputZipCode: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_code).setTextIfDifferent(value)

    override var inputCity: City?
        get() = city
        set(value) {
            city = value
        }

    override var inputCityName: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_city).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_city).setTextIfDifferent(value)

    override var inputContactEmail: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_email).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_email).setTextIfDifferent(value)

    /**
     * The setter moves the spinner to this country's index in countryList before running the
     * check.
     */
    override var inputContactPhoneCountry: Country
        get() = contactPhoneCountry
        set(value) {
            contactPhoneCountry = value
            requireView().findViewById<Spinner>(R.id.spinner_country).setSelection(countryList.indexOf(contactPhoneCountry))
            checkFields("phone country")
        }

    override var inputContactPhoneNumber: String?
        get() = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_mobile).text?.toString()
        set(value) = requireView().findViewById<AppCompatEditText>(R.id.fragment_details_fragment_address_mobile).setTextIfDifferent(value)

    /**
     * Null when neither box is checked; handleValidateClick sends that as false.
     */
    val inputOfferAccepted: Boolean?
        get() = when {
            requireView().findViewById<CheckBox>(R.id.cb_offers_accepted).isChecked -> true
            requireView().findViewById<CheckBox>(R.id.cb_offers_rejected).isChecked -> false
            else -> null
        }

    override fun hidePhoneNumberError() {
        requireView().findViewById<TextView>(R.id.tv_phone_number_error).visibility = View.GONE
    }

    override fun showPhoneNumberError() {
        requireView().findViewById<TextView>(R.id.tv_phone_number_error).visibility = View.VISIBLE
    }

    override fun showLoader(show: Boolean) = requireView().findViewById<FrameLayout>(R.id.loader).show(show)

    /**
     * The qualified super call selects the default body from the ProfileCompletionView interface
     * instead of the fragment's base class; the same applies to the other
     * super<ProfileCompletionView> calls below.
     */
    override fun onAppNeedsToBeUpdated() = super<ProfileCompletionView>.onAppNeedsToBeUpdated()

    /**
     * Returns without showing anything once the fragment has no view.
     */
    override fun onSilentError(message: String) {
        (view ?: return).snack(message) { }
    }

    /**
     * Club registrations and plain registrations go to different completion screens, using the
     * same flag that chose the button label in initForm.
     */
    override fun onProfileCompleted(workflow: LoginWorkflow?) {
        if (form.displayClub) {
            signInUpActivity.redirectToProfileClub(workflow)
        } else {
            signInUpActivity.redirectToProfileCompleted(workflow)
        }
    }

    override fun onNoInternet() = super<ProfileCompletionView>.onNoInternet()

    override fun initCitySuggestions(input: TextView, cities: List<City>?, onCitySelected: (City) -> Unit) = super<ProfileCompletionView>.initCitySuggestions(input, cities, onCitySelected)

    override fun openExternalUrl(uri: Uri) = super<ProfileCompletionView>.openExternalUrl(uri)

    /**
     * Keeps the city the user already typed if it matches one of the loaded cities, ignoring case;
     * otherwise it uses the presenter's selection. The zip code falls back to the requested one
     * when no city was chosen. Picking a suggestion later sets city, name and zip code together.
     */
    override fun onFrenchCitiesLoaded(zipCode: String, selected: City?, cities: List<City>?) {
        val cityName = inputCityName
        val selectedCity = if (cityName != null) {
            cities?.firstOrNull { it.name.equals(cityName, ignoreCase = true) } ?: selected
        } else {
            selected
        }
        inputCity = selectedCity
        inputCityName = selectedCity?.name
        inputZipCode = selectedCity?.zipCode ?: zipCode
        initCitySuggestions(requireView().findViewById(R.id.fragment_details_fragment_address_city), cities) {
            inputCity = it
            inputCityName = it.name
            inputZipCode = it.zipCode
        }
    }

    override fun display(error: UiError) = snack(error.message ?: getString(R.string.error_happened))

    override fun showError(error: String) {
        showErrorMessage(error)
    }

    /**
     * Only the message is shown; the title resource is not used.
     */
    override fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        showErrorMessage(getString(message))
    }

    override fun showErrorMessage(s: String) {
        (view ?: return).snack(s) { }
    }

    /**
     * Both onError overloads show only the description, in a long snackbar anchored on the scroll
     * view.
     */
    override fun onError(@StringRes title: Int, @StringRes desc: Int) {
        Snackbar.make(requireView().findViewById<NestedScrollView>(R.id.sv_profile), desc, Snackbar.LENGTH_LONG).show()
    }

    override fun onError(title: String, desc: String) {
        Snackbar.make(requireView().findViewById<NestedScrollView>(R.id.sv_profile), desc, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The finally block clears the flag and runs one check even if the block throws, so validation
     * never stays disabled. The reason string is passed to checkFields for its log line.
     */
    internal fun updateFieldsThenCheckThem(reason: String, f: () -> Unit) {
        try {
            updatingFields = true
            f()

        } finally {
            updatingFields = false
            checkFields(reason)
        }
    }

    /**
     * Debounces saving: each call cancels any pending save and schedules a new one 1000 ms later.
     * Three edits 300 ms apart therefore send only the last form, one second after the last edit.
     * The form passed in is captured, so later changes to this.form do not alter a save that is
     * already scheduled.
     */
    internal fun save(form: ProfileCompletionForm) {
        this.form = form
        saveHandler.removeCallbacksAndMessages(null)
        saveHandler.postDelayed({
            presenter.saveForm(form)
        }, 1000)
    }

    /**
     * During a login workflow, back resets the workflow and returns false; without a workflow the
     * base class decides.
     */
    override fun canPressBack(): Boolean {
        return if (workflow != null) {
            signInUpActivity.resetLoginWorkflow()
            false
        } else {
            super.canPressBack()
        }
    }
}
