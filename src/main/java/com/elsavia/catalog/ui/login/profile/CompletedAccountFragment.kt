/*
 * Shows a confirmation screen after a login workflow's profile step and leaves it on its own after
 * four seconds. create() stores the workflow's profileCompleted() result in the arguments,
 * onCreate reads it back, and a back press hands it to the host SignInUpActivity to move to the
 * next step. One Handler, built in onViewCreated, holds the delayed back press; back, home and
 * onPause clear it so it cannot fire twice or after leaving.
 */
package com.elsavia.catalog.ui.login.profile

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.DummyFragment
import com.elsavia.catalog.ui.login.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity

import timber.log.Timber

class CompletedAccountFragment : DummyFragment() {

    companion object {
        private const val ARG_LOGIN_WORKFLOW = "login_workflow"

        fun create(workflow: LoginWorkflow?) =
            CompletedAccountFragment().apply {
                arguments = arguments
                    ?: Bundle().apply { putParcelable(ARG_LOGIN_WORKFLOW, workflow?.profileCompleted()) }
            }
    }

    // Layout resource of the completed-account screen
    override val layoutResId = 2131558517
    override val lightStatusBarUnderlay = false

    private var workflow: LoginWorkflow? = null
    private lateinit var handler: Handler
    private lateinit var signInUpActivity: SignInUpActivity

    /**
     * Returns false once the workflow is handed on, so the default back handling runs only when no
     * workflow was passed.
     */
    override fun canPressBack(): Boolean {
        handler.removeCallbacksAndMessages(null)
        workflow?.let { workflow ->
            signInUpActivity.nextStepInLoginWorkflow(workflow) {
                Timber.e(it, "Error after profile completion confirmation")
            }
            return false
        }
        return super.canPressBack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a SignInUpActivity; any other host makes this cast throw.
        signInUpActivity = context as SignInUpActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workflow = arguments?.getParcelable(ARG_LOGIN_WORKFLOW)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                handler.removeCallbacksAndMessages(null)
                activity?.onBackPressed()
                true
            }
            else -> false
        }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        // onViewCreated has already posted one delayed back press, so clearing first keeps exactly
        // one pending; 4000 ms is four seconds.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ activity?.onBackPressed() }, 4000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(ViewIds.toolbar).addCloseButton()
        requireView().findViewById<Toolbar>(ViewIds.toolbar).title = ""
        handler = Handler()
        // Leave the confirmation screen automatically after a short delay
        handler.postDelayed({ activity?.onBackPressed() }, 4000)
    }
}
