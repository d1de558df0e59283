package com.elsavia.catalog.ui.login.profile.club

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.data.models.user.Program
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.nullableParcelableArg
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.button.CallToAction
import com.google.android.material.checkbox.MaterialCheckBox

class ClubProfileCompletionFragment : BaseMvpFragment<ClubProfileCompletionView, ClubProfileCompletionPresenter>(), ClubProfileCompletionView {

    override val layoutResId = R.layout.screen_profile_completion_club

    private var signInUpActivity: SignInUpActivity? = null
    /**
     * Read from arguments; may be null.
     */
    private val workflow: LoginWorkflow? by nullableParcelableArg(ARG_LOGIN_WORKFLOW)
    /**
     * Without a workflow, the screen acts as a normal sign-in.
     */
    private val authOrigin: AuthOrigin
        get() = workflow?.origin ?: AuthOrigin.NORMAL

    private fun initListeners() {
        // The three radio buttons share one pattern: checking any of them unticks the CGV box, so
        // consent must be given again for the new choice.
        requireView().findViewById<RadioButton>(R.id.rb_club).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Routes the choice through rg_cgv so the group's checked id matches this button.
                requireView().findViewById<RadioGroup>(R.id.rg_cgv).check(buttonView.id)
                requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isChecked = false
            }

            // Each listener writes a fixed value on check and uncheck alike: true for rb_club and
            // rb_club_plus, false for rb_no.
            requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isEnabled = buttonView.id != requireView().findViewById<RadioButton>(R.id.rb_no).id
        }
        requireView().findViewById<RadioButton>(R.id.rb_club_plus).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<RadioGroup>(R.id.rg_cgv).check(buttonView.id)
                requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isChecked = false
            }

            requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isEnabled = buttonView.id != requireView().findViewById<RadioButton>(R.id.rb_no).id
        }
        requireView().findViewById<RadioButton>(R.id.rb_no).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<RadioGroup>(R.id.rg_cgv).check(buttonView.id)
                requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isChecked = false
            }

            requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isEnabled = buttonView.id != requireView().findViewById<RadioButton>(R.id.rb_no).id
        }
        // Does nothing while _activity is null.
        requireView().findViewById<TextView>(R.id.tv_legals).setOnClickListener {
            _activity?.displayUrl(
                    resources.getString(R.string.my_club_info_cgu_url),
                    resources.getString(R.string.and_cgu_title)
            )
        }
        // Any change to the box clears the error set by a refused validation.
        requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).setOnCheckedChangeListener { _, _ ->
            requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).error = null
        }
        requireView().findViewById<CallToAction>(R.id.validate_button).setOnIntervalClickListener(View.OnClickListener {
            val optClubIsChecked = requireView().findViewById<RadioButton>(R.id.rb_club).isChecked
            val optClubPlusIsChecked = requireView().findViewById<RadioButton>(R.id.rb_club_plus).isChecked
            val cgvIsChecked = requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isChecked

            when {
                // A program needs the CGV box ticked; CLUB_PLUS wins if both flags were true.
                optClubIsChecked || optClubPlusIsChecked -> when {
                    cgvIsChecked -> {
                        presenter.subscribeProgramClub(authOrigin, if (optClubPlusIsChecked) {
                            Program.CLUB_PLUS
                        } else {
                            Program.CLUB
                        })
                    }
                    else -> {
                        // The error goes on the box and in a snackbar; nothing is subscribed.
                        requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).error = getString(R.string.cgv_not_validated)
                        snack(R.string.cgv_not_validated)
                    }
                }
                // No program chosen: go on without subscribing
                else -> redirectToProfileCompleted()
            }
        })
    }

    /**
     * Defaults to rb_club with the box unticked, so validating right away asks for CGV consent.
     */
    private fun initState() {
        requireView().findViewById<MaterialCheckBox>(R.id.cb_cgv).isChecked = false
        requireView().findViewById<RadioGroup>(R.id.rg_cgv).check(requireView().findViewById<RadioButton>(R.id.rb_club).id)
    }

    private fun initViews() {
        addBackButton(requireView().findViewById<Toolbar>(R.id.toolbar))
        initListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached first, so the rb_club check in initState runs them too.
        initViews()
        initState()
        presenter.load(authOrigin)
    }

    private fun redirectToProfileCompleted() {
        signInUpActivity?.redirectToProfileCompleted(workflow)
    }

    override fun createPresenter(): ClubProfileCompletionPresenter = ClubProfileCompletionFragmentImpl(skope)

    override fun showLoader(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.progress_view).show(show)
    }

    override fun onDetach() {
        signInUpActivity = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves null on any other host, so the redirect calls become no-ops.
        signInUpActivity = context as? SignInUpActivity
    }

    override fun display(error: UiError) {
        snack(error.message ?: getString(R.string.error_happened))
    }

    override fun onProgramsLoaded(suggestions: List<Program>) {
        // Rows show only for suggested programs; an empty list hides both.
        requireView().findViewById<LinearLayout>(R.id.line_option_club).show(suggestions.contains(Program.CLUB))
        requireView().findViewById<LinearLayout>(R.id.line_option_club_plus).show(suggestions.contains(Program.CLUB_PLUS))
    }

    /**
     * A failed program load skips this step and continues the workflow.
     */
    override fun onErrorLoadPrograms() {
        signInUpActivity?.redirectToProfileCompleted(workflow)
    }

    override fun handleSubscribeProgram() {
        redirectToProfileCompleted()
    }

    companion object {
        private const val ARG_LOGIN_WORKFLOW = "login_workflow"

        fun create(loginWorkflow: LoginWorkflow?) = ClubProfileCompletionFragment().apply {
            arguments = arguments ?: Bundle().apply {
                // Stores the profileCompleted() form of the workflow; a null workflow stores null.
                putParcelable(ARG_LOGIN_WORKFLOW, loginWorkflow?.profileCompleted())
            }
        }
    }
}
