package com.elsavia.catalog.ui.auth.credentials

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.Workflow
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.login.InfinityTheme
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

/**
 * Confirms that a validation or reset email was sent; the toolbar title and message text depend on
 * the source argument.
 */
class ValidationEmailFragment : BaseMvpFragment<ValidationEmailView,
    ValidationEmailPresenter>(), ValidationEmailView {

    /**
     * Null when built through create(source, username); back press and resend then run without a
     * login workflow.
     */
    private val workflow by nullableParcelableArg<Workflow>(ARG_WORKFLOW)
    private val source by parcelableArg<IdValidationSource>(ARG_SOURCE)
    private val username by stringArg(ARG_USERNAME)

    /**
     * Requires a SignInUpActivity host; under any other host signInUpActivity stays null and this
     * throws.
     */
    override fun createPresenter(): ValidationEmailPresenterImpl =
        ValidationEmailPresenterImpl(skope, signInUpActivity!!)

    override val layoutResId: Int = R.layout.fragment_validation_email

    private var signInUpActivity: SignInUpActivity? = null
    private var mainActivity: MainActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each safe cast yields null for the other host type, so at most one of these fields is
        // set.
        signInUpActivity = context as? SignInUpActivity
        mainActivity = context as? MainActivity
    }

    override fun notifyEmailHasBeenSent() {
        snack(R.string.generic_email_re_sent_message)
    }

    override fun handlePasswordLessError(errorDescription: String?) {
        snack(errorDescription?: getString(R.string.error_happened))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        addCloseButton(toolbar)

        val infinityAuth = (workflow as? LoginWorkflow)?.theme == InfinityTheme

        when(source) {
            IdValidationSource.ADD_ID_DONE -> {
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title =
                    getString(R.string.add_card_id)
                requireView().findViewById<TextView>(ViewIds.validation_email_message).text =
                    getString(R.string.validation_email_text)
            }
            IdValidationSource.UPDATE_ID_DONE -> {
                // The resend link is hidden only for an ID update; every other source keeps it
                // clickable.
                requireView().findViewById<TextView>(ViewIds.email_not_receive).visibility = View.GONE
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title =
                    getString(R.string.update_my_card_id)
                requireView().findViewById<TextView>(ViewIds.validation_email_message).text =
                    getString(R.string.card_id_changed_confirmation)
            }
            IdValidationSource.ACTIVATE_ID_TODO -> {
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.activation_needed)
                requireView().findViewById<TextView>(ViewIds.validation_email_message).text =
                    getString(R.string.validation_email_text5)
            }
            IdValidationSource.RESET_PASSWORD_REQUESTED -> {
                requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.reset_password)
                requireView().findViewById<TextView>(ViewIds.validation_email_message).text =
                    getString(R.string.validation_email_text2)
            }
        }

        requireView().findViewById<TextView>(ViewIds.email_not_receive).setOnIntervalClickListener {
            presenter.reSendEmail(workflow as? LoginWorkflow, username)
        }
    }

    /**
     * Inside a login workflow, back marks the step skipped and returns false instead of the
     * default handling.
     */
    override fun canPressBack(): Boolean = when (val workflow = workflow) {
        is LoginWorkflow -> {
            presenter.skip(workflow)
            false
        }
        else -> super.canPressBack()
    }

    companion object {


        private const val ARG_WORKFLOW = "workflow"
        private const val ARG_SOURCE = "source"
        private const val ARG_USERNAME = "user_name"

        fun create(workflow: LoginWorkflow) = ValidationEmailFragment().apply {
            // A freshly constructed fragment has no arguments, so this always builds a new Bundle.
            arguments = arguments ?: Bundle().apply {
                putParcelable(ARG_WORKFLOW, workflow)
                putParcelable(ARG_SOURCE, IdValidationSource.ACTIVATE_ID_TODO)
                // Blank username: resend uses the workflow's email when its credentials are email
                // credentials.
                putString(ARG_USERNAME, "")
            }
        }

        /**
         * No workflow is stored, so resend always targets the given username.
         */
        fun create(source: IdValidationSource, username: String = "") = ValidationEmailFragment().apply {
            arguments = arguments ?: Bundle().apply {
                putParcelable(ARG_SOURCE, source)
                putString(ARG_USERNAME, username)
            }
        }
    }

    override val page: Page.PageId = Page.PageId.VALIDATION_EMAIL
}
