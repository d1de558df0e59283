package com.elsavia.catalog.ui.login

import com.elsavia.data.tracking.AuthOrigin
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.setTextViewHTML
import androidx.appcompat.widget.show

import com.elsavia.catalog.R
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.booleanState
import com.elsavia.catalog.ui.login.RegisterView.ActionType
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.parcelableArgOrState
import com.elsavia.catalog.ui.views.addStringChangedListenerWithThrottle
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.setOnIntervalClickOrHasFocusListener
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.catalog.utils.Country
import com.elsavia.data.utils.CountryUtils
import com.google.android.material.textfield.TextInputLayout

import kotlinx.android.synthetic.main.fragment_register.*

import timber.log.Timber

class RegisterFragment : BaseMvpFragment<RegisterView, RegisterPresenter>(), RegisterView {

    private var lastConfirmButtonText: CharSequence? = ""
    override fun showFullScreenLoader(show: Boolean) {
        s_loading.show(show)
    }

    override val origin: AuthOrigin by parcelableArg(ARG_ORIGIN)
    override val theme: AuthTheme? by nullableParcelableArg(ARG_THEME)

    /**
     * Kept in saved state, so the SmartLock prompt is not repeated after re-creation.
     */
    override var askedSmartLockOnce by booleanState("smartlock_asked_once", false)
    override fun showCountrySpinner() {
        s_source.visibility = View.VISIBLE
    }

    override fun hideCountrySpinner() {
        s_source.visibility = View.GONE
    }

    /**
     * Read from the arguments or restored from saved state, defaulting to CONNECT, so a mode
     * switch survives re-creation.
     */
    var actionType by parcelableArgOrState(
        ARG_ACTION_TYPE,
        ARG_ACTION_TYPE,
        ActionType.CONNECT
    )

    override fun createPresenter(): RegisterPresenterImpl {
        return RegisterPresenterImpl(skope, signInUpActivity)
    }

    override val lightStatusBarUnderlay: Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The save result is only logged. Every other request code goes to the presenter.
        if (requestCode == RC_SAVE) {
            Timber.tag(TAG).d("Result code: $resultCode")
            if (resultCode == Activity.RESULT_OK) {
                Timber.tag(TAG).d("Credential Save: OK")
            } else {
                Timber.tag(TAG).e("Credential Save Failed")
            }
        } else {
            presenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun abortLoginWorkflow()
    {
        signInUpActivity.abortLoginWorkflow()
    }

    private val countryUtils by lazy { CountryUtils.getInstance() }
    /**
     * The initializer writes the backing field directly, so the custom setter and its spinner call
     * do not run while the fragment is being constructed and before any view exists.
     */
    override var inputPhoneCountry: Country = countryUtils.defaultCountry()
        private set(value) {
            field = value
            // Moving the selection can fire onItemSelected, which sets this property again from
            // the display name and re-checks the typed id against the new country.
            s_source.setSelection(countryUtils.countries().indexOf(value))
        }

    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    private fun initUi() {

        val ctx = requireContext()


        val callToAction: CallToAction = view!!.findViewById(R.id.fragment_create_account_confirm)
        val isInfinity = theme is InfinityTheme
        val countries = ArrayList<String>()
        for (country in countryUtils.countries()) {
            countries.add(country.displayName())
        }
        val s_source = view!!.findViewById<Spinner>(R.id.s_source)
        val dataAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, countries)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        s_source.adapter = dataAdapter
        s_source.setSelection(0)
        s_source.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val str = parent?.getItemAtPosition(position).toString()
                inputPhoneCountry = countryUtils.findCountry(str)
                presenter.checkIdInput(fragment_create_account_email.text.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        if (actionType == ActionType.CONNECT) {
            progress.visibility = View.GONE
            va_password_strength.visibility = View.GONE
            va_password_tips.visibility = View.GONE
        }

        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = when (actionType) {
            ActionType.CONNECT -> resources.getString(R.string.action_signin)
            ActionType.REGISTER -> resources.getString(R.string.action_signup)
        }

        when (actionType) {
            ActionType.CONNECT -> {
                signupMenuItem.isVisible = true
                signinMenuItem.isVisible = false
            }
            ActionType.REGISTER -> {
                signupMenuItem.isVisible = false
                signinMenuItem.isVisible = true
            }
        }

        callToAction.text = when (actionType) {
            ActionType.CONNECT -> resources.getString(R.string.action_signin)
            ActionType.REGISTER -> resources.getString(R.string.account_create)
        }

        lastConfirmButtonText = fragment_create_account_confirm.text

        fragment_create_account_forgot_password.setVisibility(
            when (actionType) {
                ActionType.CONNECT -> View.VISIBLE
                ActionType.REGISTER -> View.INVISIBLE
            }
        )

        setOnIntervalClickOrHasFocusListener(fragment_create_account_email) {
            // The runnable runs later, possibly after the view is gone, so the scroll view and
            // target wrapper are null-checked inside it. A missing wrapper scrolls to the top.
            v_scroll.postDelayed({
                v_scroll?.smoothScrollTo(0, input_wrap_id?.top ?: 0)
            }, 500)
        }
        setOnIntervalClickOrHasFocusListener(fragment_create_account_password) {
            v_scroll.postDelayed({
                v_scroll?.smoothScrollTo(0, input_wrap_id?.top ?: 0)
            }, 500)
        }

        fragment_create_account_legal_mentions.setTextViewHTML(
            getString(
                R.string.register_info_desc, ctx.run {
                    Uri.Builder()
                        .scheme("https")
                        .authority(getString(R.string.host))
                        .run {
                            // Uri.Builder.path encodes characters that are not allowed in a path,
                            // so a '#' in the resource is split off first. For example,
                            // "/cgu#section" becomes path "/cgu" and fragment "section". If there
                            // is no '#', the whole string is used as the path.
                            val path = getString(R.string.url_main_cgu)
                            val index = path.indexOf("#")
                            if (index < 0) path(path) else
                                path(path.substring(0, index)).fragment(path.substring(index + 1))
                        }.build().toString()
                },
                ctx.run {
                    Uri.Builder()
                        .scheme("https")
                        .authority(getString(R.string.host))
                        .run {
                            val path = getString(R.string.url_main_privacy)
                            val index = path.indexOf("#")
                            if (index < 0) path(path) else
                                path(path.substring(0, index)).fragment(path.substring(index + 1))
                        }.build().toString()
                }
            )
        ) {
            handleLinkClicked(it)
        }
    }

    private var lastSmartLockUserId: String? = null
    private var lastSmartLockUserPassword: String? = null

    private var loginSequenceCounter = 0
    private var loginSequenceLastTimestamp = 0L

    private fun handleClickConnect()
    {
        // Unset all possible error
        view!!.findViewById<TextInputLayout>(R.id.input_wrap_password).error = null
        // Handle sequence of connections
        val now = System.currentTimeMillis()
        // Attempt limiter. Attempts 1 to 5 each record their time. From the 6th on, a try within
        // 20 s of the 5th recorded time shows the cooldown and returns; the counter keeps growing
        // but the time stays fixed. For example, tries at 0, 1, 2, 3 and 4 s store 4 s; a try at
        // 10 s is refused (6 s < 20 s), and a try at 25 s (21 s) resets both values and goes on to
        // log in.
        if (++loginSequenceCounter > 5) {
            // Too many attempts within 20 seconds: ask the user to wait
            if ((now - loginSequenceLastTimestamp) < (20 * 1000L)) {
                displayLoginCooldown()
                return
            }
            loginSequenceCounter = 0
            loginSequenceLastTimestamp = 0L
        } else {
            loginSequenceLastTimestamp = now
        }

        // Connect the user
        hideKeyboard()
        showLoader(true)
        presenter.loginWithPassword(
            view!!.findViewById<AppCompatEditText>(R.id.fragment_create_account_email).text.toString(),
            view!!.findViewById<AppCompatEditText>(R.id.fragment_create_account_password).text.toString(),
            origin
        )
    }

    private fun initListeners() {
        // Non-empty ids shorter than 5 characters are not sent for checking, so isInputIdValid
        // keeps its previous value until the length reaches 5 or the field is cleared.
        fragment_create_account_email.addStringChangedListenerWithThrottle {
            if (it.isNullOrEmpty()) {
                isInputIdValid = false
                hideIdInputError()
                evaluateConfirmButton()
            } else if (it.length >= 5) {
                presenter.checkIdInput(it)
            }
        }

        fragment_create_account_password.addStringChangedListenerWithThrottle {
            // Validity is reset on every change. In connect mode, passing compliance alone makes
            // the password valid. In register mode, only onPasswordStrengthChecked can set it to
            // true.
            isInputPasswordValid = false
            if (it.isNullOrEmpty()) {
                va_password_strength.visibility = View.GONE
                va_password_tips.visibility = View.GONE
                progress.visibility = View.GONE
            } else {
                if (presenter.checkPasswordCompliance(it)) {
                    if (isInRegisterMode) {
                        presenter.checkPasswordStrength(password = it.toString())
                    } else {
                        isInputPasswordValid = true
                    }
                }
            }
            // Runs on every change, including the empty case, so the confirm button always
            // reflects the current flags.
            evaluateConfirmButton()
        }
        if (actionType == ActionType.REGISTER) {
            setOnIntervalClickListener(fragment_create_account_confirm) {
                // While the inline loader is visible, clicks are ignored so a request in flight is
                // not sent twice.
                if (!fragment_create_account_content_loading.isVisible) {
                    hideKeyboard()
                    tracking.trackEvent(
                        origin.trackingSignupPage,
                        origin.trackingSignupNavLabel,
                        "valider",
                        "login"
                    )

                    showLoader(true)
                    presenter.createJaltaLiaAccount(
                        inputId = view!!.findViewById<AppCompatEditText>(R.id.fragment_create_account_email).text.toString(),
                        password = view!!.findViewById<AppCompatEditText>(R.id.fragment_create_account_password).text.toString(),
                        origin = origin
                    )
                }
            }
        } else if (actionType == ActionType.CONNECT) {
            setOnIntervalClickListener(fragment_create_account_confirm) {
                if (!fragment_create_account_content_loading.isVisible) {
                    tracking.trackEvent(
                        origin.trackingSigninPage,
                        origin.trackingSigninNavLabel,
                        "connexion",
                        "login"
                    )
                    handleClickConnect()
                }
            }
        }

        fragment_create_account_password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the keyboard goes through the same confirm click path, so tracking, the
                // loading check and the attempt limiter all apply.
                fragment_create_account_confirm.performClick()
                hideKeyboard()
                true
            } else false
        }

        // This callback can arrive after the fragment has been detached or its view destroyed,
        // which is why isAdded and view are checked first.
        signInUpActivity.whenR5Initialized {
            if (isAdded && view != null) {

                // Becomes true if any social provider is shown. The consent block is displayed
                // only in that case.
                var fl = false


                if (jaltaLiaRepo.isProviderEnabled("facebook")) {
                    fl = true
                    view!!.findViewById<AppCompatImageView>(R.id.fragment_create_account_facebook).visibility = View.VISIBLE
                    setOnIntervalClickListener(fragment_create_account_facebook) {
                        trackSocialConnect("facebook")
                        socialImageSelected = view!!.findViewById(R.id.fragment_create_account_facebook)
                        presenter.socialLoginWithFaceBook(signInUpActivity)
                    }
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.fragment_create_account_facebook).visibility = View.GONE
                    // Clearing the listener stops a hidden icon from keeping a handler left over
                    // from an earlier run.
                    fragment_create_account_facebook.setOnClickListener(null)
                }
                if (jaltaLiaRepo.isProviderEnabled("google")) {
                    fl = true
                    view!!.findViewById<AppCompatImageView>(R.id.fragment_create_account_google).visibility = View.VISIBLE
                    setOnIntervalClickListener(fragment_create_account_google) {
                        trackSocialConnect("google")
                        socialImageSelected = view!!.findViewById(R.id.fragment_create_account_google)
                        presenter.socialLoginWithGoogle(signInUpActivity)
                    }
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.fragment_create_account_google).visibility = View.GONE
                    fragment_create_account_google.setOnClickListener(null)
                }
                if (jaltaLiaRepo.isProviderEnabled("paypal")) {
                    fl = true
                    view!!.findViewById<AppCompatImageView>(R.id.fragment_create_account_paypal).visibility = View.VISIBLE
                    setOnIntervalClickListener(fragment_create_account_paypal) {
                        trackSocialConnect("paypal")
                        socialImageSelected = view!!.findViewById(R.id.fragment_create_account_paypal)
                        presenter.socialLoginWithPayPal(signInUpActivity)
                    }
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.fragment_create_account_paypal).visibility = View.GONE
                    fragment_create_account_paypal.setOnClickListener(null)
                }
                view!!.findViewById<LinearLayout>(R.id.social_consent_container).show(fl)
            }
        }
        setOnIntervalClickListener(fragment_create_account_forgot_password) {
            signInUpActivity.redirectToForgotPasswordFragment()
        }
    }

    private fun hideIdInputError() {
        view!!.findViewById<TextInputLayout>(R.id.input_wrap_id).error = null
    }

    private fun handleLinkClicked(link: String) {
        context?.let {
            startActivity(WebViewActivity.intent(it, link))
        }
    }

    override fun showLoader(loading: Boolean) {
        // Inputs and the spinner are locked for the whole request.
        fragment_create_account_confirm.isEnabled = !loading
        fragment_create_account_email.isEnabled = !loading
        fragment_create_account_password.isEnabled = !loading
        s_source.isEnabled = !loading
        fragment_create_account_content_loading.show(loading)
        if (loading) {
            // The label is cleared so the inline loader shows on an empty button. On the way back,
            // the label is rebuilt from actionType and not from the saved text, so it always
            // matches the current mode.
            lastConfirmButtonText = fragment_create_account_confirm.text
            fragment_create_account_confirm.text = ""
        } else {
            fragment_create_account_confirm.text = when (actionType) {
                ActionType.CONNECT -> resources.getString(R.string.action_signin)
                ActionType.REGISTER -> resources.getString(R.string.account_create)
            }
            // The full-screen loader is only ever hidden here, never shown.
            showFullScreenLoader(loading)
        }
    }

    fun trackSocialConnect(provider: String) {
        if (actionType == ActionType.REGISTER) {
            tracking.trackEvent(
                origin.trackingSignupPage,
                origin.trackingSignupNavLabel,
                "social_connect_$provider",
                "login"
            )
        } else {
            tracking.trackEvent(
            origin.trackingSigninPage,
                origin.trackingSigninNavLabel,
                "social_connect_$provider",
                "login"
            )
        }
    }

    override fun showError(error: String) {
        view!!.findViewById<TextInputLayout>(R.id.input_wrap_password).error = error
        showLoader(false)

        Timber.tag(TAG).d("Reach five error register $error")
    }

    override fun showErrorDialog(title: Int, message: Int) {
        showLoader(false)
        // Posting delays building the dialog until the current message has been handled.
        Handler().post {
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.error_while_account_creation_title))
                .setMessage(getString(R.string.error_while_account_creation_desc))
                .setCancelable(true)
                .setPositiveButton(R.string.action_ok) { dialog, _ ->
                    handleClickConnect()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun displayLoginCooldown() {
        AlertDialog.Builder(context)
            .setTitle(R.string.logincooldown_title)
            .setMessage(R.string.logincooldown_message)
            .setPositiveButton(R.string.logincooldown_ok) { dialog, _ ->
                 run { dialog.dismiss() }
            }
            .setCancelable(false)
            .show()
    }

    override fun onAppNeedsToBeUpdated()
    {
        super<RegisterView>.onAppNeedsToBeUpdated()
    }

    override fun onSilentError(msg:String)
    {
        super<RegisterView>.onSilentError(msg)
    }

    override fun onError(title: String, desc: String) {}

    override fun onError(title: Int, desc: Int) {
        Timber.d("onerrorDesc ${getString(desc)}")
        view!!.findViewById<TextInputLayout>(R.id.input_wrap_password).error = getString(desc)
        showLoader(false)
    }

    /**
     * Set only when the host is a SignInUpActivity. With any other host, the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signInUpActivity: SignInUpActivity
    private val jaltaLiaRepo: JaltaLiaRepo
        get() = signInUpActivity.jaltaLiaRepo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignInUpActivity) {
            Timber.e("onAttach")
            signInUpActivity = context
        }
    }

    private var socialImageSelected: AppCompatImageView? = null

    var isInputIdValid: Boolean = false
    var isInputPasswordValid: Boolean = false

    fun evaluateConfirmButton() {
        // The button is enabled only when both the id and the password are valid.
        fragment_create_account_confirm.isEnabled = isInputIdValid && isInputPasswordValid
    }


    override fun onIdInputChecked(input: String, isEmail:Boolean, isNumber:Boolean) {
        // The id is accepted if it parses either as an email or as a phone number for the selected
        // country.
        if ((isEmail) || (isNumber)) {
            isInputIdValid = true
            view!!.findViewById<TextInputLayout>(R.id.input_wrap_id).error = null
            evaluateConfirmButton()
        } else {
            isInputIdValid = false
            view!!.findViewById<TextInputLayout>(R.id.input_wrap_id).error = getString(R.string.phone_field_invalid_format)
            evaluateConfirmButton()
        }
    }

    override fun onPasswordStrengthChecked(password: String, strength: Int) {
        // Strength results are ignored in connect mode or for an empty password. In those cases
        // the password is treated as invalid.
        if (password.isNotEmpty() && actionType != ActionType.CONNECT) {
            progress.visibility = View.VISIBLE
            // The result is used both as password validity and to decide whether the strength and
            // tips hints are shown. They appear only when it is false.
            val res = setPasswordStrength(progress, strength)
            va_password_strength.show(!res)
            va_password_tips.show(!res)
            isInputPasswordValid = res
        } else {
            progress.visibility = View.GONE
            isInputPasswordValid = false
        }
    }

    override fun openExternalUrl(uri: Uri) {
        super<RegisterView>.openExternalUrl(uri)
    }

    val signinMenuItem
        get() = view!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_singin)

    val signupMenuItem
        get() = view!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_signup)

    var inputId: String?
        get() = fragment_create_account_email.text.toString()
        set(value) {
            fragment_create_account_email.setText(value)
        }
    var inputPassword: String?
        get() = fragment_create_account_password.text.toString()
        set(value) {
            fragment_create_account_password.setText(value)
    }


    override val layoutResId: Int = R.layout.fragment_register

    override fun onStart() {
        super.onStart()
        // SmartLock is read only in sign-in mode, and readSmartLock itself runs at most once per
        // askedSmartLockOnce flag.
        if (!isInRegisterMode) {
            readSmartLock()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCloseButton(view.findViewById<Toolbar>(R.id.toolbar))
        performOnCreateOptionsMenu(view.findViewById<Toolbar>(R.id.toolbar))
        initUi()
        // The criteria gauge needs the presenter's count. It is set after initUi and before the
        // listeners can report progress.
        va_password_criteria.max = presenter.getCriteriaNumber()
        fragment_create_account_content_loading.show(false)
        initListeners()
    }

    fun readSmartLock() {
        if (askedSmartLockOnce) {
            return
        }

        (activity as? ElsaviaBaseActivity)?.whenSmartLockReady("read") {
            // The fragment may have been removed or stopped before SmartLock became ready.
            if (!isAdded || isStopped) {
                return@whenSmartLockReady
            }
            // The flag is set before reading, so a later onStart does not prompt again even if the
            // read never answers.
            askedSmartLockOnce = true
            it.read { username, password, requestPassword ->
                lastSmartLockUserId = username
                lastSmartLockUserPassword = password
                presenter.onSmartLockResponse(username, password, requestPassword)
            }
        }
    }

    override fun onSmartLockEmail(email: String?) {
        fragment_create_account_email.setText(email ?: "")
    }

    override fun saveToSmartLock(username: String, password: String) {

        // An update is offered only when the username or password differs from what SmartLock
        // returned.
        if (lastSmartLockUserId != username
            || lastSmartLockUserPassword != password
        ) {
            (activity as? ElsaviaBaseActivity)?.askToUpdateSmartLock(username, password)
        }
    }

    override fun onSmartLockPhoneNumber(country: Country, phone: String?) {
        inputPhoneCountry = country
        fragment_create_account_email.setText(phone)
    }

    override fun onSmartLockPassword(password: String?) {
        fragment_create_account_password.setText(password ?: "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_singin, R.id.action_signup -> {
                switchMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun switchMode() {
        if (actionType == ActionType.CONNECT) {
            actionType = ActionType.REGISTER
            tracking.trackEvent(
                origin.trackingSigninPage,
                origin.trackingSigninNavLabel,
                "creer_un_compte",
                "login"
            )
        } else {
            actionType = ActionType.CONNECT
            // Going back to sign-in clears the flag so that stored credentials are read again.
            askedSmartLockOnce = false
            tracking.trackEvent(
                origin.trackingSignupPage,
                origin.trackingSignupNavLabel,
                "se_connecter",
                "login"
            )
            readSmartLock()
        }
        // The UI and listeners are rebuilt for the new mode: title, menu items, button label,
        // forgot-password link and confirm handler.
        initUi()
        initListeners()
    }

    override val isInRegisterMode: Boolean
        get() = actionType == ActionType.REGISTER

    override fun onNoInternet() {
        super<RegisterView>.onNoInternet()
    }


    override val page: Page
        get() = when (actionType) {
            ActionType.CONNECT -> origin.trackingSigninPage
            ActionType.REGISTER -> origin.trackingSignupPage
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        @Deprecated("DELETE...")
        private const val RC_SAVE = 12
        private val TAG = RegisterFragment::class.java.simpleName
        private const val ARG_ACTION_TYPE = "action_type"
        private const val ARG_ORIGIN = "origin"
        private const val ARG_THEME = "theme"
        private const val RC_READ = 1235

        fun create(
            actionType: ActionType,
            origin: AuthOrigin = AuthOrigin.NORMAL,
            theme: AuthTheme? = null
        ): RegisterFragment {
            val f = RegisterFragment()
            // A newly constructed fragment has no arguments, so a new bundle is created and filled
            // every time here.
            val args = f.arguments ?: Bundle()
            if (f.arguments == null) {
                Timber.d("origin ==> REGISTER ==> $origin")
                args.putParcelable(ARG_ACTION_TYPE, actionType)
                // The theme may be null. It is read back through nullableParcelableArg.
                args.putParcelable(ARG_THEME, theme)
                args.putParcelable(ARG_ORIGIN, origin)
            }
            f.arguments = args
            return f
        }

        fun signin(
            origin: AuthOrigin = AuthOrigin.NORMAL,
            theme: AuthTheme? = null
        ): RegisterFragment {
            return create(
                actionType = ActionType.CONNECT,
                origin = origin,
                theme = theme
            )
        }
        fun signup(
            origin: AuthOrigin = AuthOrigin.NORMAL,
            theme: AuthTheme? = null
        ): RegisterFragment {
            return create(
                actionType = ActionType.REGISTER,
                origin = origin,
                theme = theme
            )
        }
    }
}
