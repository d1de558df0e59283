/*
 * Screen for changing a password, hosted by SignInUpActivity. Each edit to the three password
 * fields reruns checkAllItems. It enables the confirm button only when the old and new passwords
 * are non-blank, the new one matches the confirmation, and its strength score is at least 2. The
 * confirm click checks the fields again, shows the loader and passes the username, old password
 * and confirmation to the presenter. The presenter replies through changePasswordSuccess, the
 * error callbacks or saveToSmartLock, and both success and error hide the loader.
 */
package com.elsavia.catalog.ui.auth.credentials

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.data.utils.SecureUtils
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.login.setPasswordStrength
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter

class ChangePasswordFragment : BaseMvpFragment<ChangePasswordView, ChangePasswordPresenter>(), ChangePasswordView {

    /**
     * Reads the value that create stores in the arguments bundle under ARG_USERNAME.
     */
    private val username by stringArg(ARG_USERNAME)

    override val layoutResId = R.layout.fragment_password_change
    /**
     * Pans the window so the focused field stays visible above the keyboard instead of resizing
     * the layout.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    companion object {
        private const val ARG_USERNAME = "user_name"

        fun create(username: String): ChangePasswordFragment {
            return ChangePasswordFragment().apply {
                // A newly built fragment has no arguments yet, so this branch always runs from
                // create and stores the username.
                arguments = arguments ?: Bundle().also {
                    it.putString(ARG_USERNAME, username)
                }
            }
        }
    }

    /**
     * Returns null once the fragment is detached; any host other than SignInUpActivity makes the
     * cast throw.
     */
    override val _activity: SignInUpActivity?
        get() = activity as SignInUpActivity?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.addBackButton()
        showLoader(show = false)
        // Only the new-password field also refreshes the strength bar.
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkPasswordStrength(s.toString())
                checkAllItems()
            }
        })
        requireView().findViewById<AppCompatEditText>(R.id.etPasswordOld).addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkAllItems()
            }
        })
        requireView().findViewById<AppCompatEditText>(R.id.etPasswordConfirm).addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkAllItems()
            }
        })
        val validate: CallToAction = requireView().findViewById(R.id.fragment_confirm_button)
        validate.setOnIntervalClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Check the fields again before submitting, because showLoader(false) enables the
                // button without looking at the fields.
                checkAllItems()
                if (!validate.isEnabled) return
                // The loader disables the button, which blocks a second submission until the
                // presenter answers.
                showLoader(show = true)
                // The confirmation field is sent as the new password; checkAllItems requires it to match.
                presenter.updatePassword(
                    username,
                    requireView().findViewById<AppCompatEditText>(R.id.etPasswordOld).text.toString(),
                    requireView().findViewById<AppCompatEditText>(R.id.etPasswordConfirm).text.toString()
                )
            }

        })
    }

    private fun checkAllItems() {
        val oldPassword = requireView().findViewById<AppCompatEditText>(R.id.etPasswordOld).text.toString()
        val newPassword = requireView().findViewById<AppCompatEditText>(R.id.etPassword).text.toString()
        val confirmPassword = requireView().findViewById<AppCompatEditText>(R.id.etPasswordConfirm).text.toString()

        // Example: old "a", new and confirmation both "Abc123!x", strength 2 or more gives true; a
        // confirmation differing by one character gives false.
        val enable = oldPassword.isNotBlank() &&
                newPassword.isNotBlank() &&
                newPassword == confirmPassword &&
                !isPasswordWeak(newPassword)
        requireView().findViewById<CallToAction>(R.id.fragment_confirm_button).isEnabled = enable
    }

    private fun checkPasswordStrength(password: String) {
        // The bar becomes visible on the first non-empty input and is not hidden again here; an
        // empty password still sends its score to the bar.
        if (password.isNotEmpty()) {
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        }
        requireView().findViewById<ProgressBar>(R.id.progress).setPasswordStrength(SecureUtils.checkPasswordStrength(password))
    }

    private fun isPasswordWeak(password: String): Boolean {
        // Any score below 2 counts as weak and keeps the confirm button disabled.
        return SecureUtils.checkPasswordStrength(password) < 2
    }

    override fun changePasswordSuccess() {
        // Does nothing when the fragment is no longer attached to a context.
        context?.let {
            showLoader(show = false)
            // The dialog cannot be cancelled, so the close button is the only way out, and it
            // clears the activity's navigation stack.
            AlertDialog.Builder(it)
                .setCancelable(false)
                .setTitle((requireView().findViewById(R.id.toolbar) as Toolbar).title)
                .setMessage(R.string.forgot_password_screen_pw_desc)
                .setPositiveButton(R.string.profile_screen__btn_close) { _, _ ->
                    _activity?.navigate {
                        this.clearAllStack()
                    }
                }.show()
        }
    }

    override fun createPresenter(): ChangePasswordPresenterImpl = ChangePasswordPresenterImpl(skope)

    override fun showError(error: String) {
        // Shows the message with an empty action block, then hides the loader and the keyboard.
        view?.snack(error) {}
        showLoader(show = false)
        _activity?.hideKeyboard()
    }

    override fun onError(title: Int, desc: Int) {
        // The title resource is ignored; only the description is shown.
        showError(getString(desc))
    }

    override fun onError(title: String, desc: String) {
        showError(desc)
    }

    override fun showLoader(show: Boolean) {
        requireView().findViewById<LottieAnimationView>(R.id.lottieAnimationView).show(show)
        // While the loader is hidden the button is enabled whatever the fields contain.
        requireView().findViewById<CallToAction>(R.id.fragment_confirm_button).isEnabled = !show
    }

    override fun saveToSmartLock(username: String, password: String) {
        // Forwards the new credentials to the activity's smart-lock prompt.
        _activity?.askToUpdateSmartLock(username, password)
    }

}
