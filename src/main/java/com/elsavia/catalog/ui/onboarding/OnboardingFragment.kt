/*
 * Shows the pre-home onboarding screen, which animates once into its final arrangement and offers
 * three exits: continue without an account, sign in or sign up. On resume, while the persisted
 * animationDone flag is false, the start layout is morphed after a delay into the constraints of
 * the final layout. The flag is then set, so later view creations inflate the final layout
 * directly. Each exit goes through a shared privacy-consent helper, then tracks the navigation and
 * hands control to the host SignInUpActivity.
 */
package com.elsavia.catalog.ui.onboarding

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.analytics.tracking.trackNavigation
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.catalog.ui.DummyFragment
import com.elsavia.catalog.ui.booleanState
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class OnboardingFragment : DummyFragment() {

    companion object {
        fun create() = OnboardingFragment()
    }

    /**
     * Decides which layout layoutResId returns, and turns true only after the constraints have
     * been applied to a live view.
     */
    private var animationDone: Boolean by booleanState("animationDone", false)

    override val page: Page = Page.PreHome

    override val layoutResId: Int
        get() = if (animationDone) R.layout.fragment_onboarding
        else R.layout.fragment_onboarding_initial

    override val _activity: SignInUpActivity?
        get() = activity as? SignInUpActivity

    override val lightStatusBarUnderlay: Boolean = false

    private fun animateOnboarding() {

        // Inflated with no parent only so its constraints can be read, and it is never attached to
        // the screen.
        val onboardingrev = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.fragment_onboarding, null)

        // Target constraints are taken from the final layout
        val constraintSet = ConstraintSet().apply {
            clone(onboardingrev.findViewById<ConstraintLayout>(ViewIds.onboarding_constraint_layout))
        }

        val handler = Handler()

        handler.postDelayed({

            // If the view was destroyed during the 500 ms delay, nothing is applied and the flag
            // stays false, so the next onResume runs the animation again.
            val root = view ?: return@postDelayed
            // The transition has to start before the set is applied, so the constraint change is
            // animated instead of jumping.
            TransitionManager.beginDelayedTransition(root.findViewById<ConstraintLayout>(ViewIds.onboarding_constraint_layout))

            // Then apply our target ConstraintSet.
            constraintSet.applyTo(root.findViewById<ConstraintLayout>(ViewIds.onboarding_constraint_layout))

            animationDone = true
        }, 500)
    }

    /**
     * Returns null and skips the callback when the host is not a SignInUpActivity. Otherwise the
     * callback runs from the popin's completion when force is true or consent is still required,
     * and runs immediately in every other case.
     */
    private fun displayPrivacyPopinIfNecessary(
        force: Boolean, cancelable: Boolean = false, highlights: List<PrivacyManager.PopinHighlight> = listOf(),
        callback: ((SignInUpActivity) -> Unit)? = null
    ): SignInUpActivity? {
        return _activity?.apply {
            if (force || privacyManager.userHaveToConsent()) {
                displayPrivacyPopin(cancelable, highlights) {
                    callback?.invoke(this)
                }
            } else {
                callback?.invoke(this)
            }
        }
    }

    fun displayPrivacyPopinToGoToHome(force: Boolean = false) {
        displayPrivacyPopinIfNecessary(force) {
            it.tracking.trackNavigation(
                page = page,
                intention = "pre_home",
                name = "navigation_sans_compte",
                type = "login"
            )
            // Only this exit sets the skip flag, while the sign-in and sign-up exits leave it
            // unchanged.
            it.installRepo.shouldSkipOnboarding = true
            it.reopenMainActivityToHome()
        }
    }

    fun displayPrivacyPopinToGoToSignin(force: Boolean = false) {
        displayPrivacyPopinIfNecessary(force) {
            it.tracking.trackNavigation(
                page = page,
                intention = "pre_home",
                name = "deja_un_compte",
                type = "login"
            )
            it.goToSignin()
        }
    }

    fun displayPrivacyPopinToGoToSignup(force: Boolean = false) {
        displayPrivacyPopinIfNecessary(force) {
            it.tracking.trackNavigation(
                page = page,
                intention = "pre_home",
                name = "creer_un_compte",
                type = "login"
            )
            it.goToSignup()
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the animation has run, the final layout is inflated directly and no further
        // animation is needed.
        if (!animationDone)
            animateOnboarding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three buttons use the default force = false, so the popin appears only when privacy
        // consent is still required.
        requireView().findViewById<AppCompatTextView>(ViewIds.activity_on_boarding_skip).setOnIntervalClickListener {
            displayPrivacyPopinToGoToHome()
        }

        requireView().findViewById<CallToAction>(ViewIds.activity_on_boarding_register).setOnIntervalClickListener {
            displayPrivacyPopinToGoToSignup()
        }

        requireView().findViewById<CallToAction>(ViewIds.activity_on_boarding_login).setOnIntervalClickListener {
            displayPrivacyPopinToGoToSignin()
        }
    }
}
