/*
 * Drives the sign-in and sign-up screen: it classifies the typed identifier as phone number or
 * e-mail, scores passwords, and runs password, sign-up, Smart Lock and social logins through
 * jaltaLiaRepo. Password logins, sign-ups and social results read in onActivityResult all meet in
 * fetchAndCheckProfile, which exchanges the token, fetches the profile, stores the token in
 * userRepo and then merges any anonymous cart. checkProfile decides whether the password counts as
 * weak. continueWorkflow packs the verification, password and address states into a LoginWorkflow
 * that the activity advances. View calls go through attachedView and are skipped while no view is
 * attached, and errors end in handleJaltaLiaError or handleError.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.ui.login.LoginWorkflow
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.CountryUtils
import com.elsavia.catalog.model.Credentials
import com.elsavia.catalog.utils.EmailValidator
import com.elsavia.data.utils.SecureUtils
import com.elsavia.catalog.utils.PhoneNumberFormatter
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.defaultAddress
import com.elsavia.data.utils.isComplete
import com.elsavia.data.utils.isOldAccount
import com.elsavia.data.utils.isPasswordUpdated
import com.elsavia.catalog.managers.JaltaLiaErrorManagerAdapter
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.facebook.login.LoginManager
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import io.michaelrocks.libphonenumber.android.Phonenumber
import org.koin.core.scope.Scope
import timber.log.Timber
import com.elsavia.catalog.errors.SessionExpiredException

class RegisterPresenterImpl(
    skope: Scope,
    val activity: SignInUpActivity
) : BaseMvpPresenter<RegisterView>(skope),
    RegisterPresenter {
    /**
     * Not stored in the presenter; every read returns the activity's repository at that moment.
     */
    override val jaltaLiaRepo: DedicatedJaltaLiaRepo
        get() = activity.jaltaLiaRepo
    /**
     * Resolved from the Koin scope on first use, like the two fields below; attachView and
     * detachView bind it to the view.
     */
    private val errorHandler : JaltaLiaErrorManagerAdapter by lazy{skope.get<JaltaLiaErrorManagerAdapter>()}
    val backForFrontApi by lazy { skope.get<BackForFrontApi>() }
    val countryUtils by lazy { skope.get<CountryUtils>() }

    /**
     * continueWorkflow does not read this field; it takes the theme from the attached view
     * instead.
     */
    var theme: AuthTheme? = null

    /**
     * The score comes from SecureUtils and is sent back to the view together with the password it
     * was computed for.
     */
    override fun checkPasswordStrength(password: String) {
        val strength = getPasswordStrength(password)
        attachedView?.onPasswordStrengthChecked(password, strength)
    }

    /**
     * Only length counts here, not the strength score: a 7-character password fails and an
     * 8-character one passes, whatever its content.
     */
    override fun checkPasswordCompliance(password: String): Boolean {
        return password.length >= 8
    }

    override fun getCriteriaNumber() = CRITERIA_NUMBER

    /**
     * The country selected in the view, or FRANCE with no view attached, is used for parsing. For
     * example, a typed phone number that parses becomes PhoneCredentials holding the formatted
     * number. An e-mail, or a phone-like text that fails to parse, becomes EmailCredentials with
     * the text as typed.
     */
    fun credentials(username: String, password: String, isSignIn:Boolean): Credentials.CredentialsKind {
        return asPhoneNumber(username, attachedView?.inputPhoneCountry ?: countryUtils.FRANCE)
            ?.let { Credentials.CredentialsKind.PhoneCredentials(PhoneNumberFormatter.format(it), password, isSignIn) }
            ?: Credentials.CredentialsKind.EmailCredentials(username, password, isSignIn)
    }


    /**
     * Validity depends on the country the view has selected; with no view attached every number is
     * reported invalid.
     */
    override fun checkPhoneNumber(number: String) = attachedView
        ?.let { PhoneFormatter.isValid(it.inputPhoneCountry, number) }
        ?: false

    /**
     * Returns null when the text does not look like a phone number; otherwise returns whatever
     * PhoneFormatter.parse gives for defaultCountry, which may itself be null.
     */
    fun asPhoneNumber(
        username: String,
        defaultCountry: Country = countryUtils.FRANCE
    ): Phonenumber.PhoneNumber? {
        return when {
            (EmailValidator.isPhone(username)).not() -> null
            else ->
                PhoneFormatter.parse(username,defaultCountry)
        }
    }



    /**
     * A phone-like input is never reported as an e-mail and shows the country spinner. Any other
     * input hides the spinner and is never a valid phone. isValidPhone is assigned in both
     * branches before it is read.
     */
    override fun checkIdInput(input: String) {
        val isPhone = EmailValidator.isPhone(input)
        val isValidPhone: Boolean
        val isEmail = when {
            isPhone -> {
                isValidPhone = checkPhoneNumber(input)
                attachedView?.showCountrySpinner()
                false
            }
            else -> {
                attachedView?.hideCountrySpinner()
                isValidPhone = false
                EmailValidator.isEmail(input)
            }
        }
        attachedView?.onIdInputChecked(input, isEmail, isValidPhone)
    }

    override fun onSmartLockResponse(id: String, password: String?, autologin: Boolean) {
        val phoneNumber = asPhoneNumber(id, countryUtils.FRANCE)
        if (phoneNumber == null) {
            attachedView?.onSmartLockEmail(id)
        } else {
            // The country is taken from the number's own calling code, so a stored international
            // number selects its country; an unknown prefix falls back to FRANCE.
            val country = countryUtils.getCountryByPrefix(phoneNumber.countryCode)
            attachedView?.onSmartLockPhoneNumber(
                country ?: countryUtils.FRANCE,
                PhoneNumberFormatter.formatDisplay(phoneNumber)
            )
        }

        // The password is forwarded as received, null included.
        attachedView?.onSmartLockPassword(password)

        // A sign-in starts here only when autologin is false and a non-blank password was
        // returned.
        if (!autologin && password != null && password.isNotBlank()) {
            loginWithPassword(id, password, AuthOrigin.NORMAL)
        }
    }




    /**
     * The error handler is attached after the base presenter and detached before it, so it is
     * bound only while the view is attached.
     */
    override fun attachView(view: RegisterView) {
        super.attachView(view)
        errorHandler.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        errorHandler.detachView()
        super.detachView(retainInstance)
    }


    override fun loginWithPassword(username: String, password: String, origin: AuthOrigin) {
        labor("loginWithPassword") {
            execute {
                // Clearing the token first means a failing login leaves userRepo without any
                // earlier token.
                userRepo.token = null
                val credentials = credentials(username, password, false)
                val authToken = jaltaLiaRepo.loginWithPassword(credentials.id, password)
                fetchAndCheckProfile(credentials, authToken, origin)
            }
            onNotTreatedError { handleJaltaLiaError(it) }
        }
    }


    /**
     * A score of 0 or 1 is weak; 2 and above is not.
     */
    fun isPasswordWeak(password: String): Boolean {
        return getPasswordStrength(password) < 2
    }


    private suspend fun fetchAndCheckProfile(
        credentials: Credentials,
        token: AuthToken,
        origin: AuthOrigin?
    ) {

        // Social logins arrive as Credentials.Social and are not saved to Smart Lock; only
        // identifier-and-password credentials are.
        if (credentials is Credentials.CredentialsKind) {
            attachedView?.saveToSmartLock(credentials.id, credentials.password)
        }

        // The token is exchanged before the profile is fetched. The full token is stored before
        // checkProfile and the cart merge read it.
        val fullToken = jaltaLiaRepo.debug(token)
        val profile = jaltaLiaRepo.fetchProfile(AuthHolder.InMemory(fullToken))
        userRepo.token = fullToken
        checkProfile(credentials, fullToken, profile, origin)

        Timber.d("origin => $origin")
        if (cartRepo.hasAnonymousCart()) {
            Timber.d("Anonymous cart => connecting user and merging cart ")
            val cart = cartRepo.getAnonymousCart()
            val userId = cart.userId
            // Only a CHECKOUT origin links the cart as CHECKOUT; NORMAL and a null origin, as
            // passed for social logins, both link as NORMAL.
            when (origin) {
                AuthOrigin.CHECKOUT -> {
                    userRepo.cartId = backForFrontApi.linkCartToAuthenticateCart(userId, AuthOrigin.CHECKOUT)
                }
                else -> {
                    userRepo.cartId = backForFrontApi.linkCartToAuthenticateCart(userId, AuthOrigin.NORMAL)
                }
            }
            // The anonymous cart is cleared only after the link call returns, so a throwing call
            // leaves it in place.
            cartRepo.clear()
        }
    }





    private suspend fun checkProfile(
        credentials: Credentials,
        token: AuthToken,
        profile: Profile,
        origin: AuthOrigin?

    ) {

        val isVerified = credentials.isVerified(profile)

        var isPasswordWeak = false

        // The else branch is reached only for CredentialsKind logins on an old account whose
        // password is not yet updated. Social logins, new accounts and updated passwords go
        // straight on with isPasswordWeak false.
        if ((credentials is Credentials.Social) ||
            credentials !is Credentials.CredentialsKind
            || !(profile.isOldAccount && !profile.isPasswordUpdated)
            || profile.isPasswordUpdated
        ) {

            continueWorkflow(isVerified, isPasswordWeak, profile, credentials, token,origin)
        } else {

            isPasswordWeak = this.isPasswordWeak(credentials.password)
            if (!isPasswordWeak) {
                // checkProfile is only reached after fetchAndCheckProfile stores the token. The
                // password is flagged as updated only when it is strong enough.
                jaltaLiaRepo.flagPasswordAsUpdated(userRepo)
            }

            continueWorkflow(isVerified, isPasswordWeak, profile, credentials, token,origin)

        }
    }



    private suspend fun continueWorkflow(
        isVerified: Boolean,
        isPasswordWeak: Boolean,
        profile: Profile,
        credentials: Credentials,
        token: AuthToken,
        origin: AuthOrigin?
    ) {
        // The launch returns at once, so the caller goes on to the cart merge without waiting for
        // the activity to advance the workflow.
        scope.launch {
            val theme = attachedView?.theme

            val profileIdentified = if(isVerified)LoginWorkflow.State.DONE else LoginWorkflow.State.TODO

            val password = if(isPasswordWeak) LoginWorkflow.State.TODO else LoginWorkflow.State.DONE

            val identity = if(profile.defaultAddress?.isComplete == true) LoginWorkflow.State.DONE else LoginWorkflow.State.TODO

            val loginWorkflow = LoginWorkflow(
                credentials,
                token,
                profile,
                theme,
                origin,
                password,
                profileIdentified,
                identity
            )


            // handleJaltaLiaError is passed so failures in later workflow steps are routed the
            // same way as login failures.
            activity.nextStepInLoginWorkflow(loginWorkflow, ::handleJaltaLiaError)
        }

    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        labor("onActivityResult"){
            execute {
                try {

                    val resultString = data?.getExtras()?.getString("RESULT_INTENT_ERROR")
                    // Only an exact match on this message ends the flow quietly: no token is
                    // requested and the loader is left as it is.
                    if(resultString == "User aborted login!"){
                        // login cancelled by the user: nothing to do
                    }else{
                        val authToken =
                            jaltaLiaRepo.onActivityResult(requestCode, resultCode, data, null)
                        // A token without a refresh token is not used: the error is logged and the
                        // view aborts the workflow before any profile fetch.
                        if (authToken.refreshToken == null) {
                            Timber.e((IllegalStateException()), "no refresh token from R5")
                            attachedView?.abortLoginWorkflow()
                        } else {

                            attachedView?.showLoader(true)
                            // Social results carry no origin, so any anonymous cart is linked with
                            // AuthOrigin.NORMAL.
                            fetchAndCheckProfile(Credentials.Social, authToken, null
                            )
                        }
                    }
                } catch (e: JaltaLiaError) {
                    // This provider-lookup failure for the request code is logged and swallowed.
                    // Any other JaltaLiaError is rethrown to onNotTreatedError.
                    if (e.message == "No provider found for this requestCode: $requestCode") {
                        Timber.i(e, "choked R5 exception")
                    } else {
                        throw e
                    }
                }
            }
            onNotTreatedError { handleJaltaLiaError(it) }
        }

    }


    /**
     * Forwards the permission result to the repository inside a labor task.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        labor("onRequestPermissionsResult") {
            execute {
                jaltaLiaRepo.onRequestPermissionsResult(requestCode, permissions, grantResults)

            }
        }
    }


    fun getPasswordStrength(password: String): Int {
        return SecureUtils.checkPasswordStrength(password)
    }


    override fun createJaltaLiaAccount(email: String, password: String, origin: AuthOrigin) {
        labor("signUpWithPassword") {
            // Unlike in loginWithPassword, the token is cleared and credentials are built before
            // execute runs, with isSignIn set to true.
            userRepo.token = null
            val credentials = credentials(email, password, true)
            execute {
                var token = jaltaLiaRepo.signup(credentials.toSignupRequest())
                fetchAndCheckProfile(credentials, token, origin)
            }
            onNotTreatedError {
                Timber.e(it, "Signup Failure")
                this@RegisterPresenterImpl.handleJaltaLiaError(it)
            }
        }
    }


    /**
     * Only starts the provider flow; no token is read here, since onActivityResult is where
     * jaltaLiaRepo turns the activity result into a token.
     */
    override fun socialLoginWithGoogle(activity: AppCompatActivity) {
        labor("socialLoginWithGoogle") {
            userRepo.token = null
            execute {
                jaltaLiaRepo.loginWithProvider("google","home",activity)
            }
            onNotTreatedError { handleError(it) }
        }
    }

    override fun socialLoginWithFaceBook(activity: AppCompatActivity) {
        labor("socialLoginWithFaceBook") {
            userRepo.token = null

            // Ends any session cached by the Facebook SDK, so the provider flow starts without a
            // previous Facebook login.
            LoginManager.getInstance().logOut();

            execute {
                jaltaLiaRepo.loginWithProvider("facebook","home",activity)
            }
            onNotTreatedError { handleError(it) }
        }
    }

    override fun socialLoginWithPayPal(activity: AppCompatActivity) {
        labor("socialLoginWithPayPal") {
            userRepo.token = null
            execute {
                jaltaLiaRepo.loginWithProvider("paypal","home",activity)
            }
            onNotTreatedError { handleError(it) }
        }
    }


    /**
     * Used by the social logins: it hides the loader and passes the error straight to
     * httpErrorManager, without the JaltaLia-specific routing of handleJaltaLiaError.
     */
    private fun handleError(error: Throwable) {
        attachedView?.showLoader(false)

        httpErrorManager.handleError(error,presenter)
    }

    @Deprecated("ne sert à rien")
    private fun handleJaltaLiaError(error: Throwable) {
        // The loader is hidden in every case, before the error is routed.
        attachedView?.showLoader(false)
        // Expired sessions, revoked tokens and invalid or expired access tokens disconnect the
        // user. Other JaltaLia errors go to errorHandler, and non-JaltaLia errors go to
        // httpErrorManager.
        when (error) {
            is SessionExpiredException -> {
                disconnect()
            }

            is JaltaLiaError -> {
                Timber.d("JaltaLiaError ${error.data?.errorDescription}")
                // A missing error description matches neither code and goes to errorHandler.
                when (error.data?.errorDescription) {
                    ErrorCode.REVOKED_TOKEN.error -> {
                        disconnect()
                    }

                    ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> {
                        disconnect()
                    }

                    else -> {
                        errorHandler.handleError(error, TAG)
                    }
                }
            }
            else -> {

                httpErrorManager.handleError(error, presenter)
            }
        }
    }


    companion object {
        /**
         * Returned by getCriteriaNumber.
         */
        private const val CRITERIA_NUMBER = 3
        /**
         * Passed to errorHandler with each JaltaLia error that does not disconnect the user.
         */
        private const val TAG = "RegisterPresenterImpl"
        const val MAIL = 0
        const val FACEBOOK = 1
    }
}
