/*
 * Runs the screen where the user enters a validation code received by SMS, submits it or asks for
 * it again, and hands both requests to the presenter, which answers through the ValidationCodeView
 * callbacks. The arguments come from one of two factories: one carries a LoginWorkflow and fixes
 * the source to ACTIVATE_ID_TODO, the other carries a source and username but no workflow. The
 * source sets the toolbar title and heading. Whether a workflow exists decides how back is
 * handled. onAttach records the host activity, and remove later uses it to leave, either by
 * popping from SignInUpActivity or by back dispatch in MainActivity.
 */
package com.elsavia.catalog.ui.auth.credentials

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show

import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.login.InfinityTheme
import com.elsavia.catalog.ui.login.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.snack
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter
import com.google.android.material.textfield.TextInputLayout

class ValidationCodeFragment : BaseMvpFragment<ValidationCodeView, ValidationCodePresenter>(), ValidationCodeView {

    override val page: Page.PageId = Page.PageId.ID_VALIDATION_SUCCESS

    private var signInUpActivity: SignInUpActivity? = null
    private var mainActivity: MainActivity? = null

    companion object {
        private const val ARG_LOGIN_WORKFLOW = "login_workflow"
        private const val ARG_SOURCE = "source"
        private const val ARG_USERNAME = "user_name"

        fun create(workflow: LoginWorkflow) =
            ValidationCodeFragment().apply {
                // A newly constructed fragment has null arguments, so a fresh bundle is always
                // built here; the Elvis operator only keeps a bundle that was already set.
                arguments = arguments ?: Bundle().apply {
                    putParcelable(ARG_LOGIN_WORKFLOW, workflow)
                    putParcelable(ARG_SOURCE, IdValidationSource.ACTIVATE_ID_TODO)
                }
            }

        fun create(source: IdValidationSource, username: String = "") =
            ValidationCodeFragment().apply {
                arguments = arguments ?: Bundle().apply {
                    putParcelable(ARG_SOURCE, source)
                    putString(ARG_USERNAME, username)
                }
            }
    }

    override val layoutResId: Int = R.layout.fragment_activation_id

    /**
     * The workflow is nullable because only the workflow factory stores it. The source is read as
     * non-null because both factories store it.
     */
    private val workflow by nullableParcelableArg<LoginWorkflow>(ARG_LOGIN_WORKFLOW)
    private val source by parcelableArg<IdValidationSource>(ARG_SOURCE)
    private val username by stringArg(ARG_USERNAME, "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(ViewIds.toolbar).addCloseButton()

        if (workflow?.theme == InfinityTheme) {
        }

        // This hides the loader and enables the confirm button. Because checkAllItems runs only
        // after an edit, the button stays enabled with an empty field until the user first types.
        showLoader(false)

        // Each edit re-runs checkAllItems, so after the first change the button follows whether
        // the field holds any text.
        requireView().findViewById<AppCompatEditText>(ViewIds.validationCode).addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkAllItems()
            }
        })
        // The code is read from the field at click time, not when the listener is set up.
        requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).setOnIntervalClickListener {
            presenter.checkValidationCode(
                workflow = workflow,
                username = username,
                code = requireView().findViewById<AppCompatEditText>(ViewIds.validationCode).text.toString()
            )
        }


        // Any other IdValidationSource value falls into the else branch and keeps the layout's own
        // title and heading.
        when (source) {
            IdValidationSource.ADD_ID_DONE -> {
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.sc_add_title)
                requireView().findViewById<AppCompatTextView>(ViewIds.accountTitle).text = getString(R.string.sc_activation_id_validation)
            }
            IdValidationSource.UPDATE_ID_DONE -> {
                // Hiding the link also removes the only way to reach resendCodeBySms from this
                // screen for the update source.
                requireView().findViewById<TextView>(ViewIds.text_not_receive).visibility = View.GONE
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_activation_id_modify)
                requireView().findViewById<AppCompatTextView>(ViewIds.accountTitle).text = getString(R.string.sc_modification_id_validation)
            }
            IdValidationSource.ACTIVATE_ID_TODO -> {
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.activate_your_id_code)
                requireView().findViewById<AppCompatTextView>(ViewIds.accountTitle).text = getString(R.string.sc_not_activated_id_validation)
            }
            else -> Unit
        }


        requireView().findViewById<TextView>(ViewIds.text_not_receive).setOnIntervalClickListener {
            presenter.resendCodeBySms(workflow = workflow, username = username)
        }

    }

    private fun checkAllItems() {
        // No trimming is done, so a field holding a single space counts as filled and enables the
        // button.
        val isDone = requireView().findViewById<AppCompatEditText>(ViewIds.validationCode).text.toString().isNotEmpty()
        requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).isEnabled = isDone
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each safe cast yields null when the host is not that type, so remove acts only through
        // the matching reference.
        signInUpActivity = context as? SignInUpActivity
        mainActivity = context as? MainActivity
    }


    override fun smsSentSuccess() {
        view?.snack(getString(R.string.sms_sent)) { }
        showLoader(false)
    }

    override fun showErrorValidationCode(message: String) {
        requireView().findViewById<TextInputLayout>(ViewIds.validationCodeInputLayout).isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(ViewIds.validationCodeInputLayout).error = message
        showLoader(false)
    }


    override fun canPressBack(): Boolean {
        // When a workflow exists, back goes to presenter.skip and false is returned. Without a
        // workflow, the base class decides.
        return if (workflow != null) {
            presenter.skip(workflow!!)
            false
        } else {
            super.canPressBack()
        }
    }

    override fun showError(error: String) {
        view?.snack(error) { }
        showLoader(false)
    }

    /**
     * While the loader shows, the confirm button is disabled to block repeat submits. Every result
     * callback here (smsSentSuccess, showErrorValidationCode, showError, remove, and both onError
     * overloads through showError) calls this with false to re-enable it.
     */
    override fun showLoader(show: Boolean) {
        requireView().findViewById<LottieAnimationView>(ViewIds.loader).show(show)
        requireView().findViewById<CallToAction>(ViewIds.fragment_confirm_code_button).isEnabled = !show
    }


    /**
     * Needs onAttach to have run; the presenter works with whichever activity hosts the screen.
     */
    override fun createPresenter() = ValidationCodePresenterImpl(skope, requireActivity())

    /**
     * The title is ignored; only the description reaches the snackbar.
     */
    override fun onError(title: String, desc: String) {
        showError(desc)
    }

    /**
     * Both arguments are string resource ids; only desc is resolved and shown.
     */
    override fun onError(title: Int, desc: Int) {
        showError(getString(desc))
    }


    /**
     * The loader is hidden before leaving, so the button is re-enabled if the screen stays
     * visible.
     */
    override fun remove() {
        showLoader(false)
        signInUpActivity?.popCurrentScreen()
        mainActivity?.onBackPressedDispatcher?.onBackPressed()
    }


}
