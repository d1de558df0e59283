/*
 * Hosts a stack of sign-in, sign-up, onboarding, profile-completion and password or credential
 * screens in one activity, and picks the first screen from a parcelable DisplayMode carried in the
 * launching intent. Callers build that intent with the companion factories or with the
 * ActivityResultContract classes, which turn the activity's result code into a Boolean. Screens
 * move the flow on by calling the redirect methods. Each one builds a navigation step and hands it
 * to navigate and then to the StackNavigator, whose state is forwarded from onCreate, onPostCreate
 * and onSaveInstanceState. Work that needs JaltaLia to be ready is queued in r5InitCallbacks and
 * run once the repo reports that it is initialized.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.ui.login.LoginWorkflow
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.show
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.activities.views.OnBoardingView
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsFragment
import com.elsavia.catalog.ui.auth.credentials.ChangeCredentialsMode
import com.elsavia.catalog.ui.auth.credentials.ChangePasswordFragment
import com.elsavia.catalog.ui.auth.credentials.IdValidationSource
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordFragment
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.catalog.ui.login.profile.ProfileCompletionFragment
import com.elsavia.catalog.ui.nav.StackNavigator
import com.elsavia.catalog.ui.onboarding.OnboardingFragment
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.views.MainFrameLayout
import com.elsavia.catalog.ui.views.dispatchWindowInsetsToAllChildren
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlinx.android.parcel.Parcelize
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SignInUpActivity : ElsaviaBaseActivity<OnBoardingView, SignInUpPresenter>(), JaltaLiaRepo.InitListener,
    OnBoardingView {

    /**
     * Read from the EXTRA_DISPLAY_MODE extra. It decides the root screen, what resetLoginWorkflow
     * rebuilds, and whether onCreate skips onboarding.
     */
    private val mode: DisplayMode by parcelableArg(EXTRA_DISPLAY_MODE)
    /**
     * Koin injects this with the activity as its parameter, and onStop passes the activity's stop
     * on to it.
     */
    val jaltaLiaRepo: DedicatedJaltaLiaRepo by inject { parametersOf(this) }

    // Callbacks waiting for JaltaLia to be initialized
    private val r5InitCallbacks: MutableList<() -> Unit> = mutableListOf()

    /**
     * Built lazily, and the fragment manager is passed as a lambda, so neither is touched before
     * the navigator is first used in onCreate. Fragments go into R.id.cl_main. Since
     * ensureRootFragment is false, onPostCreate shows the first screen itself when nothing was
     * restored.
     */
    private val navigator: StackNavigator.SimpleStackNavigator by lazy {
        StackNavigator.SimpleStackNavigator(
                { supportFragmentManager }, R.id.cl_main, { cancel() },
                { createRootFragment() },
                ensureRootFragment = false
        )
    }

    override fun createPresenter(): SignInUpPresenterImpl = SignInUpPresenterImpl(skope)

    companion object {
        private const val EXTRA_DISPLAY_MODE = "DISPLAY_MODE"
        // Defaults to ONBOARDING. DisplayMode is Parcelable, so any subclass can travel as this
        // extra.
        fun intent(context: Context, mode: DisplayMode = DisplayMode.ONBOARDING): Intent =
                Intent(context, SignInUpActivity::class.java).putExtra(EXTRA_DISPLAY_MODE, mode)

        fun onboarding(context: Context): Intent = SignInUpActivity.intent(context, DisplayMode.ONBOARDING)
        fun profile(context: Context): Intent = SignInUpActivity.intent(context, DisplayMode.PROFILE_COMPLETION)
        fun resetPassword(context: Context, email: String, code: String): Intent =
                SignInUpActivity.intent(context, DisplayMode.RESET_PASSWORD(email, code))

        fun changePassword(context: Context, username: String): Intent =
                SignInUpActivity.intent(context, DisplayMode.CHANGE_PASSWORD(username))

        fun changeCredentials(
                context: Context,
                mode: ChangeCredentialsMode
        ): Intent = SignInUpActivity.intent(context, DisplayMode.CHANGE_CREDENTIALS(mode))
    }

    /**
     * Sealed, so the when blocks over mode can list every subclass without an else. Adding a
     * subclass means adding a branch to createRootFragment.
     */
    sealed class DisplayMode : Parcelable {
        /**
         * SIGNIN and SIGNUP keep origin and theme so the same RegisterFragment can be rebuilt by
         * resetLoginWorkflow.
         */
        @Parcelize
        data class SIGNIN(
                val origin: AuthOrigin = AuthOrigin.NORMAL,
                val theme: AuthTheme? = null
        ) : DisplayMode()

        @Parcelize
        data class SIGNUP(
                val origin: AuthOrigin = AuthOrigin.NORMAL,
                val theme: AuthTheme? = null
        ) : DisplayMode()

        @Parcelize
        object PROFILE_COMPLETION : DisplayMode()

        @Parcelize
        object ONBOARDING : DisplayMode()

        @Parcelize
        data class CHANGE_PASSWORD(val username: String) : DisplayMode()

        @Parcelize
        data class RESET_PASSWORD(val email: String, val code: String) : DisplayMode()

        @Parcelize
        data class CHANGE_CREDENTIALS(val mode: ChangeCredentialsMode) : DisplayMode()
    }

    /**
     * Returns true only for RESULT_OK. Because onCreate first sets RESULT_CANCELED, finishing
     * without a later OK result gives false.
     */
    class Contract : ActivityResultContract<DisplayMode, Boolean>() {
        override fun createIntent(context: Context, mode: DisplayMode): Intent {
            return intent(context, mode)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    /**
     * Always opens SIGNIN with InfinityTheme. The origin is fixed when the contract is
     * constructed, not per launch.
     */
    class InfinitySignIn(val origin: AuthOrigin = AuthOrigin.NORMAL) : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, unit: Unit): Intent {
            return intent(context, DisplayMode.SIGNIN(origin, InfinityTheme))
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    /** Profile Completion **/
    class ProfileCompletion : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, unit: Unit): Intent {
            return intent(context, DisplayMode.PROFILE_COMPLETION)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    private var alreadySet = false
    private var handler: Handler? = null
    private var skipNextTagCommanderHit = false

    /**
     * When the activity was started for a result, it reports RESULT_CANCELED and finishes.
     * Otherwise it reopens the main activity at home. The navigator and the abort dialog both call
     * this.
     */
    fun cancel() {
        if (isCalledForResult()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            reopenMainActivityToHome()
        }
    }

    fun createRootFragment(): BaseMvpFragment<out MvpView, out MvpPresenter<out MvpView>> =
            when (val mode = mode) {
                is DisplayMode.ONBOARDING -> OnboardingFragment.create()
                is DisplayMode.PROFILE_COMPLETION -> ProfileCompletionFragment.create()
                is DisplayMode.SIGNIN -> RegisterFragment.signin(mode.origin, mode.theme)
                is DisplayMode.SIGNUP -> RegisterFragment.signup(mode.origin, mode.theme)
                is DisplayMode.RESET_PASSWORD -> ResetPasswordFragment.createFromMail(mode.email, mode.code)
                is DisplayMode.CHANGE_PASSWORD -> ChangePasswordFragment.create(mode.username)
                is DisplayMode.CHANGE_CREDENTIALS -> ChangeCredentialsFragment.create(mode.mode)
            }

    fun goToSignup() {
        navigate(goToSignupStep())
    }

    fun goToSignin() {
        navigate(goToSigninStep())
    }

    fun redirectToForgotPasswordFragment() {
        navigate(redirectToForgotPasswordFragmentStep())
    }

    fun redirectToProfileCompletion(workflow: LoginWorkflow) {
        navigate(profileCompletionStep(workflow))
    }

    fun redirectToProfileClub(workflow: LoginWorkflow?) {
        navigate(profileClubStep(workflow))
    }

    fun redirectToProfileCompleted(workflow: LoginWorkflow?) {
        navigate(profileCompletedStep(workflow))
    }

    fun redirectToUpdateWeakPassword(workflow: LoginWorkflow) {
        navigate(updateWeakPasswordStep(workflow))
    }

    /**
     * Clears the user repo before rebuilding the stack. After clearing every screen, SIGNIN or
     * SIGNUP puts back a fresh RegisterFragment with the same origin and theme. Any other mode
     * finishes the activity from inside the navigation builder.
     */
    fun resetLoginWorkflow() {
        userRepo.clear()
        navigate {
            clearAllStack()
            when (val mode = mode) {
                is DisplayMode.SIGNUP -> backward(RegisterFragment.signup(mode.origin, mode.theme))
                is DisplayMode.SIGNIN -> backward(RegisterFragment.signin(mode.origin, mode.theme))
                else -> this@SignInUpActivity.finish()
            }
        }
    }

    /**
     * Runs passwordLessLabor for the workflow under a named labor and passes failure through
     * unchanged.
     */
    private fun callStartPasswordLessThenGoToIdValidation(
            w: LoginWorkflow,
            failure: (JaltaLiaError) -> Unit
    ) = labor("callStartPasswordLessThenGoToIdValidation") {
        passwordLessLabor(workflow = w, failure = failure).invoke(this)
    }

    fun nextStepInLoginWorkflow(workflow: LoginWorkflow, failure: (JaltaLiaError) -> Unit) {
        when {
            workflow.idValidation == LoginWorkflow.State.TODO -> callStartPasswordLessThenGoToIdValidation(workflow, failure)
            workflow.passwordUpdate == LoginWorkflow.State.TODO -> redirectToUpdateWeakPassword(workflow)
            workflow.profileCompletion == LoginWorkflow.State.TODO -> redirectToProfileCompletion(workflow)
            else -> userRepo.refreshUser(loginWorkflowCallback(workflow, this))
        }
    }

    fun redirectToConfirmationCode(workflow: LoginWorkflow) {
        navigate(confirmationCodeStep(workflow))
    }

    fun redirectToWeakPasswordUpdateSuccess(mode: ResetPasswordMode, workflow: LoginWorkflow) {
        navigate(weakPasswordUpdateSuccessStep(mode, workflow))
    }

    /**
     * Mirrors cancel, but reports RESULT_OK to a caller that asked for a result.
     */
    fun finishOK() {
        if (isCalledForResult()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            reopenMainActivityToHome()
        }
    }

    fun redirectToPasswordResetSuccess(mode: ResetPasswordMode, username: String) {
        navigate(passwordResetSuccessStep(mode, username))
    }

    fun redirectToResetPasswordPhone(phone: String) {
        navigate(resetPasswordPhoneStep(phone))
    }

    fun redirectToResetPasswordRequestConfirmationForEmail(username: String) {
        navigate(resetPasswordRequestConfirmationStep(username))
    }

    fun displayChangeEmailSuccess(source: IdValidationSource, email: String) {
        navigate(changeEmailSuccessStep(source, email))
    }

    fun displayValidationCode(source: IdValidationSource, phone: String) {
        navigate(validationCodeStep(source, phone))
    }

    /**
     * A BaseMvpFragment can block back by returning false from canPressBack. A null or other
     * fragment never blocks it.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val fragment = currentFragment as? BaseMvpFragment<*, *>
        if (fragment?.canPressBack() == false) return
        popCurrentScreen()
    }

    fun popCurrentScreen() {
        navigate(popCurrentScreenStep())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so every finish path reports canceled unless finishOK later replaces it.
        setResult(Activity.RESULT_CANCELED)

        // Returns before the navigator and the layout are set up, so none of the later lifecycle
        // methods show a screen for this launch.
        if (mode is DisplayMode.ONBOARDING && installRepo.shouldSkipOnboarding) {
            reopenMainActivityToHome()
            return
        }

        // Lets the navigator restore its saved stack before the layout is inflated.
        navigator.onCreate(savedInstanceState)
        setContentView(R.layout.elsavia_activity_main)
    }

    val currentFragment: Fragment?
        get() = navigator.currentFragment

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        Timber.d("onResume:")
        // Starts JaltaLia initialization on every resume, so it runs again each time the activity
        // comes back to the foreground.
        labor("initJaltaLia") {
            execute(initJaltaLiaAction(this@SignInUpActivity))
        }
        // The view is looked up as nullable, so a layout without constraint_main gets no insets
        // dispatch.
        findViewById<MainFrameLayout?>(R.id.constraint_main)?.dispatchWindowInsetsToAllChildren()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go only to the fragment on top of the stack, not to fragments further down.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    fun redirectToConfirmationEmail(workflow: LoginWorkflow) {
        navigate(confirmationEmailStep(workflow))
    }

    /**
     * A blocking dialog whose OK button calls cancel, so the caller sees a cancel or the user
     * lands on home.
     */
    fun abortLoginWorkflow() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.action_cant_connect)
        builder.setMessage(R.string.scenario_required_infos)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> cancel() }
        builder.show()
    }

    /**
     * Runs the callback at once if JaltaLia is initialized, otherwise queues it. The check and
     * the enqueue hold the same lock the flush in onJaltaLiaInitialized takes, so they never
     * interleave with a flush.
     */
    fun whenR5Initialized(callback: () -> Unit) {
        synchronized(r5InitCallbacks) {
            // When already initialized, the callback runs on the calling thread while the lock is
            // still held.
            if (jaltaLiaRepo.isInitialized) {
                callback()
            } else {
                r5InitCallbacks.add(callback)
            }
        }
    }

    /**
     * Runs the queued callbacks in the order they were added. The list is cleared only after all
     * of them have run, so a callback that throws leaves the whole queue in place.
     */
    override fun onJaltaLiaInitialized() {
        synchronized(r5InitCallbacks) {
            r5InitCallbacks.forEach { it.invoke() }
            r5InitCallbacks.clear()
        }
    }

    override fun onStop() {
        // Notifies the repo before the activity's own stop runs.
        jaltaLiaRepo.onStop()
        super.onStop()
    }

    override fun showLoader(show: Boolean) {
        // Does nothing if fl_loading is not in the current layout.
        findViewById<FrameLayout>(R.id.fl_loading)?.show(show)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause:")
        // Records whether the window had already lost focus when the activity paused.
        skipNextTagCommanderHit = hasWindowFocus().not()
        // Passing null removes every pending callback and message. Nothing happens while handler
        // is null.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navigator.onPostCreate(savedInstanceState)
        // Only when no fragment was restored from saved state is the first entry shown, with no
        // animation.
        if (navigator.currentFragment == null) {
            navigator.display(0, anim = false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigator.onSaveInstanceState(outState)
    }

    fun navigate(builder: StackNavigator.StackNavigation.() -> Unit) {
        // Each call gets a new StackNavigation, so steps never carry over from one navigation to
        // the next.
        navigator.navigate(StackNavigator.StackNavigation(), builder)
    }

}
