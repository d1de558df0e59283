package com.elsavia.catalog.ui.login.password.reset

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.elsavia.catalog.R
import com.elsavia.data.utils.Credentials
import com.elsavia.catalog.auth.PasswordStrengthChecker
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.Workflow
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.login.InfinityTheme
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.login.setPasswordStrength
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter
import kotlinx.android.synthetic.main.fragment_reset_password.*
import timber.log.Timber

/**
 * One screen for two flows: a LoginWorkflow argument means a weak-password update; without one, a
 * password reset whose mode is PHONE (code typed from the SMS) or EMAIL (code from the mail link).
 */
class ResetPasswordFragment : BaseMvpFragment<ResetPasswordView, ResetPasswordPresenter>(),
    ResetPasswordView {

    companion object {
        private const val ARG_WORKFLOW = "workflow"
        private const val ARG_MODE = "mode"
        const val ARG_USERNAME = "user_name"
        const val ARG_VALIDATION_CODE = "validation_code"

        /**
         * Weak-password update entry: stores the workflow, with the mode taken from it, but no
         * username or code.
         */
        fun create(workflow: LoginWorkflow): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            var args: Bundle? = fragment.arguments
            if (args == null) {
                args = Bundle()
                args.putParcelable(ARG_WORKFLOW, workflow)
                args.putParcelable(ARG_MODE, workflow.getResetPasswordMode())
            }
            fragment.arguments = args
            return fragment
        }


        /**
         * Email reset: the validation code comes from the mail, so the user never types it.
         */
        fun createFromMail(email: String, code: String): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            var args: Bundle? = fragment.arguments
            if (args == null) {
                args = Bundle()
                args.putString(ARG_USERNAME, email)
                args.putString(ARG_VALIDATION_CODE, code)
                args.putParcelable(ARG_MODE, ResetPasswordMode.EMAIL)
            }
            fragment.arguments = args
            return fragment
        }


        /**
         * SMS reset: only the phone is stored; the code is typed into the code field.
         */
        fun createForSms(phone: String): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            var args: Bundle? = fragment.arguments
            if (args == null) {
                args = Bundle()
                args.putString(ARG_USERNAME, phone)
                args.putParcelable(ARG_MODE, ResetPasswordMode.PHONE)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutResId: Int = R.layout.fragment_reset_password

    private lateinit var signInUpActivity: SignInUpActivity
    private lateinit var mode: ResetPasswordMode
    private lateinit var username: String
    private lateinit var validationCode: String
    private var workflow: Workflow? = null

    override fun createPresenter(): ResetPasswordPresenterImpl {
        return ResetPasswordPresenterImpl(skope, signInUpActivity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be SignInUpActivity or this cast throws; the presenter and all redirects
        // use it.
        signInUpActivity = context as SignInUpActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            workflow = getParcelable(ARG_WORKFLOW)
            // Every factory here stores ARG_MODE, so this only fails for arguments built
            // elsewhere.
            mode = getParcelable(ARG_MODE)!!
            // Missing keys read as "": create() stores neither value and createForSms() stores no
            // code.
            username = getString(ARG_USERNAME, "")
            validationCode = getString(ARG_VALIDATION_CODE, "")
        }
    }

    /**
     * The title is dropped; only the description reaches the snackbar.
     */
    override fun onError(title: Int, desc: Int) {
        showError(getString(desc))
    }

    override fun onError(title: String, desc: String) {
        showError(desc)
    }

    override fun showLoader(show: Boolean) {}

    override fun showError(error: String) {
        // After the view is destroyed, view is null and the message is silently dropped.
        view?.snack(error) { }
    }

    override fun successSentSMS() {
        view?.snack(getString(R.string.sms_sent)) { }
    }

    override fun successSentEmail() {
        view?.snack(getString(R.string.email_sent)) { }
    }

    override fun handleWeakPasswordUpdateResult(workflow: LoginWorkflow) {
        // DONE shows the success screen; any other state moves on in the login workflow, and
        // failures there are only logged.
        when (workflow.passwordUpdate) {
            LoginWorkflow.State.DONE -> {
                signInUpActivity.redirectToWeakPasswordUpdateSuccess(mode, workflow)
            }
            else -> {
                signInUpActivity.nextStepInLoginWorkflow(
                        workflow,
                        { throwable ->
                            Timber.e(throwable, "Error after weak password update")
                        }
                )
            }
        }
    }

    override fun handleResetPasswordSuccess(username: String, mode: ResetPasswordMode) {
        signInUpActivity.redirectToPasswordResetSuccess(mode, username)
    }

    override fun saveToSmartLock(username: String, password: String) {
        (activity as? ElsaviaBaseActivity)?.askToUpdateSmartLock(username, password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.addBackButton()

        val theme = (workflow as? LoginWorkflow)?.theme

        if (theme == InfinityTheme) {
        }

        layout_reset_password_editText_code.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                checkAllItems()
            }
        })

        layout_reset_password_editText_password.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                checkPasswordStrength(editable.toString())
                checkAllItems()
            }
        })


        fragment_confirm_code_button.setOnIntervalClickListener(View.OnClickListener {
            checkAllItems()
            hideKeyboard()
            // The flow is chosen by whether a LoginWorkflow was passed, not by mode.
            when (workflow) {
                is LoginWorkflow -> {
                    val workflow = workflow as LoginWorkflow
                    val credentialsKind = workflow.credentials
                    if (credentialsKind is Credentials.CredentialsKind.PhoneCredentials) {
                        presenter.updateWeakPassword(
                            workflow,
                            layout_reset_password_editText_password.text.toString()
                        )
                    } else {
                        presenter.updateWeakPassword(
                            workflow,
                            layout_reset_password_editText_password.text.toString()
                        )
                    }
                }
                else -> {
                    // PHONE sends the typed code; EMAIL sends the code from the arguments, because
                    // its code field is hidden.
                    when (mode) {
                        ResetPasswordMode.PHONE -> {
                            presenter.resetPassword(
                                username,
                                layout_reset_password_editText_code.text.toString(),
                                layout_reset_password_editText_password.text.toString(),
                                mode
                            )
                        }
                        ResetPasswordMode.EMAIL -> {
                            presenter.resetPassword(
                                username,
                                validationCode,
                                layout_reset_password_editText_password.text.toString(),
                                mode
                            )
                        }
                    }
                }
            }
        })

        // In the update flow this link reads as "do it later" and skips; otherwise it asks for a
        // new code.
        text_not_receive.setOnIntervalClickListener(View.OnClickListener {
            when (workflow) {
                is LoginWorkflow -> {
                    presenter.skip(workflow as LoginWorkflow)
                }
                else -> {
                    presenter.resendSMSorEmailCode(username)
                }
            }
        })

        // Labels and visibility follow the same flow split as the click handlers above.
        when (workflow) {
            is LoginWorkflow -> {
                layout_reset_password_editText_code.visibility = View.GONE
                toolbar.title = getString(R.string.weakPasswordUpdateTitle)
                layout_reset_password_textView_warning.text = getString(R.string.enterWeakPasswordUpdateWarning)
                layout_reset_password_textView_change_code.text = getString(R.string.weakPasswordUpdateChangePassword)
                text_not_receive.visibility = View.VISIBLE
                text_not_receive.text = getString(R.string.doLaterWeakPasswordUpdate)
                fragment_confirm_code_button.text = getString(R.string.update_password)
                layout_reset_password_textView_code_invited.visibility = View.GONE
            }
            else -> {
                when (mode) {
                    ResetPasswordMode.PHONE -> {
                        layout_reset_password_editText_code.visibility = View.VISIBLE
                        text_not_receive.visibility = View.VISIBLE
                    }
                    ResetPasswordMode.EMAIL -> {
                        layout_reset_password_editText_code.visibility = View.GONE
                        layout_reset_password_textView_change_code.text = activity?.getString(R.string.email_reset_password_warning)
                        text_not_receive.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun checkPasswordStrength(password: String) {
        // The meter only becomes visible once text is entered; clearing the field does not hide it
        // again.
        if (password.isNotEmpty()) {
            progress.visibility = View.VISIBLE
        }
        val passwordStrength = PasswordStrengthChecker.strength(password)
        progress.setPasswordStrength(passwordStrength)
    }

    private fun checkAllItems() {
        val password = layout_reset_password_editText_password.text.toString()
        // A blank password, or one scoring under 2 (e.g. 1 is rejected, 2 is accepted), keeps the
        // button disabled.
        val passwordIsWeakLevel = password.isBlank() || isPasswordWeak(password)
        when (workflow) {
            is LoginWorkflow -> fragment_confirm_code_button.isEnabled = !passwordIsWeakLevel
            else -> {
                when (mode) {
                    // PHONE also needs a non-blank code; EMAIL already holds its code.
                    ResetPasswordMode.PHONE -> fragment_confirm_code_button.isEnabled = !passwordIsWeakLevel &&
                            !(layout_reset_password_editText_code.text.toString().isBlank())
                    ResetPasswordMode.EMAIL -> fragment_confirm_code_button.isEnabled = !passwordIsWeakLevel
                }
            }
        }
    }

    private fun isPasswordWeak(password: String): Boolean {
        return PasswordStrengthChecker.strength(password) < 2
    }

    /**
     * In the update flow, back acts as skip and returns false so the base handling does not run.
     */
    override fun canPressBack(): Boolean {
        (workflow as? LoginWorkflow)?.let {
            presenter.skip(it)
            return false
        }

        return super.canPressBack()
    }
}
