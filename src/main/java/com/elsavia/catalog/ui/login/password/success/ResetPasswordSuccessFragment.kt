package com.elsavia.catalog.ui.login.password.success

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.DummyFragment
import com.elsavia.catalog.ui.Workflow
import com.elsavia.catalog.ui.login.InfinityTheme
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.nullableStringArg
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import timber.log.Timber

class ResetPasswordSuccessFragment : DummyFragment() {

    private val username by nullableStringArg(ARG_USERNAME)
    private val workflow by nullableParcelableArg<Workflow>(ARG_WORKFLOW)
    /**
     * Both factories always set the mode, so it is read as non-null. Username comes only from
     * create, and workflow only from createForWeakPassword.
     */
    private val mode by parcelableArg<ResetPasswordMode>(ARG_MODE)

    private val signInUpActivity get() = _activity as SignInUpActivity?
    override val layoutResId: Int = R.layout.fragment_reset_password_success
    override val lightStatusBarUnderlay = false

    companion object {
        private const val ARG_USERNAME = "user_name"
        private const val ARG_MODE = "mode"
        private const val ARG_WORKFLOW = "workflow"
        fun create(mode: ResetPasswordMode, username: String): ResetPasswordSuccessFragment = ResetPasswordSuccessFragment().apply {
            // A fresh instance has null arguments, so a new Bundle is built; the elvis only keeps
            // a bundle that was already set.
            arguments = arguments ?: Bundle().apply {
                putParcelable(ARG_MODE, mode)
                putString(ARG_USERNAME, username)
            }
        }

        fun createForWeakPassword(mode: ResetPasswordMode, workflow: LoginWorkflow): ResetPasswordSuccessFragment = ResetPasswordSuccessFragment().apply {
            arguments = arguments ?: Bundle().apply {
                putParcelable(ARG_MODE, mode)
                // The workflow is stored already marked passwordUpdated, so the next login step
                // sees the new password.
                putParcelable(ARG_WORKFLOW, workflow.passwordUpdated())
            }
        }
    }

    override fun canPressBack(): Boolean {
        val workflow = workflow
        // With a login workflow, back moves on to the next login step and returns false so the
        // default back handling is skipped; errors are only logged.
        return if(workflow is LoginWorkflow) {
            signInUpActivity?.nextStepInLoginWorkflow(workflow) { error -> Timber.e(error, "Error after password reset confirmation") }
            false
        } else super.canPressBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        addCloseButton(toolbar)
        val isInfinityTheme = (workflow as? LoginWorkflow)?.theme == InfinityTheme
        // Continue acts exactly like pressing back.
        requireView().findViewById<CallToAction>(R.id.continue_button).setOnIntervalClickListener{
            activity?.onBackPressed()
        }
    }
}
