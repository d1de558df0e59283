/*
 * Drives a two-step screen for adding or changing an email address or phone number: the user first
 * re-enters their password, then types the new identifier. The confirm button's click handler
 * picks the step from whether email_layout is visible. It calls the presenter's loginWithPassword
 * before onLoginSuccess reveals that layout, and updateCredentials after. The presenter reports
 * back through the ChangeCredentialsView callbacks, which toggle the loader, button and errors.
 * The chosen mode fixes the screen texts and which success callback hands off to SignInUpActivity,
 * and the spinner keeps inputPhoneCountry in step for phone input.
 */
package com.elsavia.catalog.ui.auth.credentials

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.core.widget.NestedScrollView

import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsMode.AddEmail
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsMode.AddNumber
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsMode.ChangeEmail
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsMode.ChangeNumber
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter
import com.google.android.material.textfield.TextInputLayout

class ChangeCredentialsFragment : BaseMvpFragment<ChangeCredentialsView, ChangeCredentialsPresenter>(),
		ChangeCredentialsView {

	companion object {
		private const val ARG_MODE = "mode"

		/**
		 * A newly constructed fragment has null arguments, so this always builds a fresh Bundle
		 * holding the mode.
		 */
		fun create(mode: ChangeCredentialsMode): ChangeCredentialsFragment {
			return ChangeCredentialsFragment().apply {
				arguments = arguments ?: Bundle().apply { putParcelable(ARG_MODE, mode) }
			}
		}
	}

	private val mode by parcelableArg<ChangeCredentialsMode>(ARG_MODE)
	/**
	 * Throws on first access if the mode carries no username; onViewCreated reads it, so every
	 * mode passed to create must have one.
	 */
	private val username: String by lazy { mode.username!! }

	override val layoutResId: Int = R.layout.activity_change_credentials_fragment
	override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

	private val countryUtils by lazy { skope.get<CountryUtils>() }
	/**
	 * This initializer runs during construction, so it resolves the lazy countryUtils then rather
	 * than on first use; the spinner later overwrites the value.
	 */
	override var inputPhoneCountry: Country = countryUtils.FRANCE

	/**
	 * Enables the confirm button only when the password is non-blank; it ignores the identifier
	 * field, whose validity the presenter reports through enableValidButton and
	 * disableValidButton.
	 */
	private fun checkAllItems() {
		val passwordEmpty = requireView().findViewById<AppCompatEditText>(ViewIds.password_input).text.toString().isNullOrBlank()
		requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).apply {
			isEnabled = !passwordEmpty
		}
	}

	override fun disableValidButton() {
		requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).apply {
			isEnabled = false
		}
	}

	override fun enableValidButton() {
		requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).apply {
			isEnabled = true
		}
	}

	/**
	 * An unchecked cast: it yields null when detached, so the handoffs below are skipped, and
	 * throws if the host is any other activity type.
	 */
	override val _activity: SignInUpActivity? get() = activity as SignInUpActivity?

	override fun onChangeEmailSuccess() {
		// Only the two email modes proceed; phone modes return here without notifying the
		// activity.
		val event = when (mode) {
			is AddEmail -> IdValidationSource.ADD_ID_DONE
			is ChangeEmail -> IdValidationSource.UPDATE_ID_DONE
			else -> return
		}
		_activity?.displayChangeEmailSuccess(
			event,
			requireView().findViewById<AppCompatEditText>(ViewIds.fragment_email_input).text.toString()
		)
	}

	/**
	 * The mode parameter shadows the fragment's own mode, so the event comes from what the
	 * presenter passes in.
	 */
	override fun onChangePhoneNumberSuccess(phone: String, mode: ChangeCredentialsMode) {
		val event = when (mode) {
			is AddNumber -> IdValidationSource.ADD_ID_DONE
			is ChangeNumber -> IdValidationSource.UPDATE_ID_DONE
			else -> return
		}
		_activity?.displayValidationCode(
			event,
			phone
		)
	}

	override fun onLoginSuccess() {
		hideKeyboard()
		requireView().findViewById<AppCompatTextView>(ViewIds.info_text).visibility = View.VISIBLE
		requireView().findViewById<AppCompatTextView>(ViewIds.title_text).visibility = View.VISIBLE
		requireView().findViewById<RelativeLayout>(ViewIds.email_layout).visibility = View.VISIBLE
		requireView().findViewById<TextInputLayout>(ViewIds.password_input_layout).error = null
		// showLoader(false) re-enables the button, so the next line must come after it to leave
		// the button disabled until the new identifier is judged valid.
		showLoader(false)

		requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).isEnabled = false

		when (mode) {
			is AddNumber -> requireView().findViewById<Spinner>(ViewIds.country_spinner).visibility = View.VISIBLE
			is ChangeNumber -> requireView().findViewById<Spinner>(ViewIds.country_spinner).visibility = View.VISIBLE
			else -> {
			}
		}
	}

	override fun showError(error: String) {
		hideKeyboard()
		// Errors go to a snackbar with an empty action, unlike showErrorLogin, which marks the
		// password field.
		view?.snack(error) {}
		showLoader(false)
	}

	override fun showLoader(show: Boolean) {
		requireView().findViewById<LottieAnimationView>(ViewIds.loader_animation).show(show)
		// Disabling the button while loading blocks repeat submissions until an error path calls
		// showLoader(false).
		requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).isEnabled = !show
		if (show) {
			requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).text = ""
		} else {
			requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).text = getString(R.string.next)
		}
	}

	/**
	 * Both onError overloads drop the title and show only the description.
	 */
	override fun onError(title: Int, desc: Int) {
		showError(getString(desc))
	}

	override fun onError(title: String, desc: String) {
		showError(desc)
	}

	override fun showErrorLogin(error: String) {
		requireView().findViewById<TextInputLayout>(ViewIds.password_input_layout).error = error
		showLoader(false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val context = context ?: return

		// Sets the button's initial "next" text and enables it; checkAllItems at the end of this
		// method then disables it again if the password is blank.
		showLoader(false)

		val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
		toolbar.addBackButton()

		// Display names keep countryList order, so spinner position 0 is the first country in that
		// list.
		val countries: MutableList<String> = mutableListOf()
		countryUtils.countryList.forEach {
			countries.add(it.displayName)
		}

		val spinner = view.findViewById<Spinner>(R.id.phone_number_spinner)!!
		val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, countries)
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

		spinner.adapter = adapter

		spinner.setSelection(0)
		spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				val selectedItem = parent?.getItemAtPosition(position).toString()
				// The name is mapped back to a country, then the current input is rechecked, since
				// the presenter may read inputPhoneCountry through the view and a phone number's
				// validity can depend on it.
				inputPhoneCountry = countryUtils.getCountryByDisplayName(selectedItem)
				presenter.checkInputCredentials(mode, requireView().findViewById<AppCompatEditText>(ViewIds.fragment_email_input).text.toString())

			}

			override fun onNothingSelected(parent: AdapterView<*>?) {
			}

		}

		// Once the keyboard has opened, scroll the input layout into view
		requireView().findViewById<AppCompatEditText>(ViewIds.password_input).onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
			if (focus) {
				requireView().findViewById<NestedScrollView>(ViewIds.scroll_view).postDelayed({
					requireView().findViewById<NestedScrollView>(ViewIds.scroll_view)
						?.smoothScrollTo(0, requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout)?.top ?: 0)
				}, 500)
			}
		}

		// Unlike the other two fields, this one scrolls on taps through the interval click
		// listener rather than on focus, so each tap scrolls again.
		requireView().findViewById<AppCompatEditText>(ViewIds.fragment_email_input).setOnIntervalClickListener {
			requireView().findViewById<NestedScrollView>(ViewIds.scroll_view).postDelayed({
				requireView().findViewById<NestedScrollView>(ViewIds.scroll_view)
					?.smoothScrollTo(0, requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout)?.top ?: 0)
			}, 500)
		}

		// The username field also scrolls to the identifier layout rather than to itself, after
		// the same 500 ms delay.
		requireView().findViewById<AppCompatEditText>(ViewIds.username_input).onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
			if (focus) {
				requireView().findViewById<NestedScrollView>(ViewIds.scroll_view).postDelayed({
					requireView().findViewById<NestedScrollView>(ViewIds.scroll_view)
						?.smoothScrollTo(0, requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout)?.top ?: 0)
				}, 500)
			}
		}

		requireView().findViewById<AppCompatEditText>(ViewIds.password_input).addTextChangedListener(object : TextWatcherAdapter() {

			override fun afterTextChanged(s: Editable?) {
				checkAllItems()
			}
		})

		requireView().findViewById<AppCompatEditText>(ViewIds.fragment_email_input).addTextChangedListener(object : TextWatcherAdapter() {

			override fun afterTextChanged(s: Editable?) {
				// Every edit goes to the presenter, which answers by enabling or disabling the
				// confirm button.
				presenter.checkInputCredentials(mode, s.toString())
			}
		})

		// ChangeEmail changes only the toolbar title and keeps the layout's own texts; the other
		// modes also set the title text, the hint or the helper text.
		when (mode) {
			is AddEmail -> {
				requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout).helperText = getString(R.string.login_email_helper)
				requireView().findViewById<AppCompatTextView>(ViewIds.title_text).text = getString(R.string.signinup_add_identifier_titlev2)
				requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_add_email)
			}

			is ChangeEmail -> {
				requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_change_email)
			}

			is ChangeNumber -> {
				requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_change_phone)
				requireView().findViewById<AppCompatTextView>(ViewIds.title_text).text = getString(R.string.login_bottom_add_phone)
				requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout).hint = getString(R.string.login_bottom_phone_change_hint)
				requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout).helperText = getString(R.string.login_phone_helper)
			}

			is AddNumber -> {
				requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout).hint = getString(R.string.login_bottom_phone_hint)
				requireView().findViewById<TextInputLayout>(ViewIds.email_input_layout).helperText = getString(R.string.login_email_helper)
				requireView().findViewById<AppCompatTextView>(ViewIds.title_text).text = getString(R.string.login_bottom_add_email)
				requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_add_phone)

			}
		}

		// This first read of username throws here if the mode lacks one.
		requireView().findViewById<AppCompatEditText>(ViewIds.username_input).setText(username)

		// With the email layout shown the credentials are updated, otherwise the user logs in first
		requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).setOnIntervalClickListener {
			// Both branches show the loader first, disabling the button while the request runs.
			if (requireView().findViewById<RelativeLayout>(ViewIds.email_layout).isVisible) {
				showLoader(true)
				presenter.updateCredentials(mode, requireView().findViewById<AppCompatEditText>(ViewIds.fragment_email_input).text.toString())
			} else {
				showLoader(true)
				presenter.loginWithPassword(username, requireView().findViewById<AppCompatEditText>(ViewIds.password_input).text.toString())
			}
		}
		// Runs after the field listeners are attached, so the button's initial state matches the
		// prefilled fields.
		checkAllItems()
	}

	/**
	 * The presenter is built with the same skope the fragment uses to resolve CountryUtils.
	 */
	override fun createPresenter() = ChangeCredentialsPresenterImpl(skope)
}
