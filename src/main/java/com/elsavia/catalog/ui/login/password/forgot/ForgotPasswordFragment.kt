/*
 * Screen where a user enters a phone number or email to request a password reset. Each text change
 * calls checkAllItems, which enables the confirm button and binds its click to
 * presenter.requestResetPassword; from five characters on, the presenter's checkInput also runs
 * and may show or hide the country spinner. Choosing a country updates inputPhoneCountry and
 * rechecks the text. The presenter answers through onResetPasswordRequestSuccess, which routes via
 * SignInUpActivity according to the mode, or through showError; both first hide the loader.
 */
package com.elsavia.catalog.ui.login.password.forgot

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.CountryUtils
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter
import com.dynatrace.android.callback.Callback

class ForgotPasswordFragment : BaseMvpFragment<ForgotPasswordView, ForgotPasswordPresenter>(), ForgotPasswordView {

    /**
     * The lookup still happens during construction, because the initializer of inputPhoneCountry
     * reads this property.
     */
    private val countryUtils: CountryUtils by lazy {
        skope.get<CountryUtils>()
    }
    /**
     * Starts empty until a spinner selection sets it from the chosen country.
     */
    private var currentCountryCode: String = ""

    /**
     * Default country until the spinner listener replaces it with the selected one.
     */
    override var inputPhoneCountry: Country = countryUtils.FRANCE

    override val layoutResId = R.layout.fragment_forgot_password

    companion object {
        fun create(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }

    /**
     * Requires the host activity to be SignInUpActivity; otherwise the cast throws.
     */
    private fun getSignInUpActivity(): SignInUpActivity {
        return activity as SignInUpActivity
    }

    /**
     * Enables the button only when the trimmed text is non-blank. Because each text change calls
     * this and rebinds the click listener, a click always sends the text captured at the latest
     * change, trimmed: for example, "  0612 " is sent as "0612".
     */
    fun checkAllItems() {
        val username = requireView().findViewById<AppCompatEditText>(R.id.eNumberEditText).text?.toString()?.trim()
        val isEnable = !username.isNullOrBlank()
        requireView().findViewById<CallToAction>(R.id.confirm_button).isEnabled = isEnable
        if (isEnable) {
            requireView().findViewById<CallToAction>(R.id.confirm_button).setOnIntervalClickListener {
                if (username != null) {
                    // Showing the loader disables the button, so a second tap cannot fire until
                    // showLoader(false) runs in the success or error callback.
                    showLoader(true)
                    presenter.requestResetPassword(username)
                }
            }
        }
    }

    /**
     * Also called locally when the field is emptied.
     */
    override fun hideCountrySpinner(){
        requireView().findViewById<Spinner>(R.id.countrySpinner).visibility = View.GONE
    }

    override fun showCountrySpinner(){
        requireView().findViewById<Spinner>(R.id.countrySpinner).visibility = View.VISIBLE
    }

    /**
     * Hides the loader, then hands the username to the SignInUpActivity redirect for the mode:
     * PHONE goes to the SMS reset flow, EMAIL to the email confirmation flow.
     */
    override fun onResetPasswordRequestSuccess(username: String, mode: ResetPasswordMode) {
        showLoader(false)

        when (mode) {
            ResetPasswordMode.PHONE -> getSignInUpActivity().redirectToResetPasswordPhone(username)
            ResetPasswordMode.EMAIL -> getSignInUpActivity().redirectToResetPasswordRequestConfirmationForEmail(username)
        }
    }

    override fun showError(error: String) {
        showLoader(false)
        // The snackbar gets an empty action block, so it only displays the message.
        view?.snack(error) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).addBackButton()

        // The spinner lists display names in countryList order. onItemSelected maps the chosen
        // name back through getCountryByDisplayName, so each display name needs to identify one
        // country.
        val countriesList = ArrayList<String>()
        countryUtils.countryList.forEach {
            countriesList.add(it.displayName)
        }

        val spinner = view.findViewById<Spinner>(R.id.countrySpinner)
        val spinnerArrayAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, countriesList)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = spinnerArrayAdapter
        spinner.setSelection(0)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The ENTER and EXIT calls bracket the handler with try/finally, so the exit is
                // recorded even if the body throws.
                Callback.onItemSelected_ENTER(view, position)
                try {
                    // If parent is null, toString() on the null item produces the text "null", and
                    // that text is what gets looked up.
                    val selectedCountry = parent?.getItemAtPosition(position).toString()
                    inputPhoneCountry = countryUtils.getCountryByDisplayName(selectedCountry)
                    currentCountryCode = inputPhoneCountry.countryCode
                    // Rechecks the current text against the new country. Unlike the text watcher,
                    // there is no five-character minimum here, so short input is checked too.
                    presenter.checkInput(requireView().findViewById<AppCompatEditText>(R.id.eNumberEditText).text.toString())
                }
                finally {
                    Callback.onItemSelected_EXIT()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Sets the send label and enables the button even though the field starts empty; the first
        // text change then recomputes enablement through checkAllItems.
        showLoader(false)

        requireView().findViewById<AppCompatEditText>(R.id.eNumberEditText).addTextChangedListener(
                object : TextWatcherAdapter() {
                    override fun afterTextChanged(editable: Editable?) {
                        // checkAllItems runs first. For an empty field, the button is then
                        // disabled and the spinner hidden. For one to four characters, only the
                        // button state changes. From five on, checkInput runs, for example on
                        // "06123".
                        checkAllItems()
                        if (editable.toString().isEmpty()) {
                            requireView().findViewById<CallToAction>(R.id.confirm_button).isEnabled = false
                            hideCountrySpinner()
                        }
                        else if (editable!!.length >= 5) {
                            presenter.checkInput(editable.toString())
                        }
                    }
                }
        )

    }

    /**
     * true shows the animation, blanks the button label and disables the button; false restores
     * the send label and re-enables the button whatever the field holds.
     */
    fun showLoader(show: Boolean) {
        requireView().findViewById<LottieAnimationView>(R.id.loadingIcon).show(show)
        if (show) {
            requireView().findViewById<CallToAction>(R.id.confirm_button).text = ""
        } else {
            requireView().findViewById<CallToAction>(R.id.confirm_button).text = getString(R.string.send)
        }
        requireView().findViewById<CallToAction>(R.id.confirm_button).isEnabled = !show

    }

    override fun createPresenter(): ForgotPasswordPresenterImpl {
        // The presenter shares the fragment's scope.
        return ForgotPasswordPresenterImpl(skope)
    }

}
