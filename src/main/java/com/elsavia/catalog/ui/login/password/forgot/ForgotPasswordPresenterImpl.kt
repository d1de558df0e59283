/*
 * Sends a password reset request for an ID that is either an email or a phone number, and drives
 * the country selector while the user types. checkInput sorts input with EmailValidator;
 * requestResetPassword calls credentials, which tries to parse phone-like input using the view's
 * selected country, then sends it to the phone or email path. Each path runs the repository call
 * inside a labor block and reports success to the attached view. The error handler is attached
 * after the parent attachView and detached before the parent detachView.
 */
package com.elsavia.catalog.ui.login.password.forgot

import com.elsavia.catalog.R
import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.CountryUtils
import com.elsavia.catalog.model.Credentials
import com.elsavia.catalog.utils.EmailValidator
import com.elsavia.catalog.utils.PhoneNumberFormatter
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.catalog.managers.JaltaLiaErrorManagerAdapter
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import io.michaelrocks.libphonenumber.android.Phonenumber
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * forgot password presenter implementation.
 *
 * Implementing the "Forgot Password" feature.
 */
class ForgotPasswordPresenterImpl(skope: Scope) : BaseMvpPresenter<ForgotPasswordView>(skope), ForgotPasswordPresenter {

    companion object {
        internal val TAG = ForgotPasswordPresenterImpl::class.java.simpleName
    }

    /**
     * Resolved from the scope on first use, which is normally the first attachView.
     */
    internal val errorHandler : JaltaLiaErrorManagerAdapter by lazy {
        skope.get<JaltaLiaErrorManagerAdapter>()
    }

    val countryUtils : CountryUtils by lazy {
        skope.get<CountryUtils>()
    }

    /**
     * checkInput updates only one of these per call, so the other keeps the value from an earlier
     * input.
     */
    private var inputEmailCheck = false
    private var inputNumberCheck = false

    override fun detachView(retainInstance: Boolean) {
        errorHandler.detachView()
        // Call the parent
        super.detachView(retainInstance)
    }

    override fun attachView(view: ForgotPasswordView) {
        // Call the parent
        super.attachView(view)
        errorHandler.attachView(view)
    }

    private fun checkPhoneNumber(phoneNumber : String) : Boolean {
        // With no attached view there is no country to check against, so the number counts as
        // invalid.
        return attachedView?.let { view ->
            PhoneFormatter.isValid(view.inputPhoneCountry, phoneNumber)
        } ?: false
    }

    override fun checkInput(input : String) {
        if(EmailValidator.isPhone(input)) {
            inputNumberCheck = this.checkPhoneNumber(input)
            attachedView?.showCountrySpinner()
        } else {
            inputEmailCheck = EmailValidator.isEmail(input)
            attachedView?.hideCountrySpinner()
        }
    }

    fun credentials(username: String, password: String): Credentials.CredentialsKind {
        // When no view is attached, France is the default region for parsing.
        val country: Country = attachedView?.inputPhoneCountry ?: countryUtils.FRANCE
        // A null parse result falls back to email credentials that carry the raw username
        // unchanged.
        return asPhoneNumber(username, country)?.let { phoneNumber ->
            Credentials.CredentialsKind.PhoneCredentials(PhoneNumberFormatter.format(phoneNumber), password)
        } ?: Credentials.CredentialsKind.EmailCredentials(username, password)
    }

    /**
     * Input that EmailValidator does not see as a phone returns null without trying to parse it.
     */
    fun asPhoneNumber(username: String, defaultCountry: Country = countryUtils.FRANCE) : Phonenumber.PhoneNumber? {
        return if(!EmailValidator.isPhone(username)) {
            null
        } else PhoneFormatter.parse(username, defaultCountry)
    }

    override fun requestResetPassword(username : String) {
        // The password is left empty because only the credential kind and its identifier are used
        // here.
        val credentials = credentials(username, "")
        if(credentials is Credentials.CredentialsKind.PhoneCredentials) {
            this.requestResetPasswordWithPhoneNumber(credentials.phone)
        } else {
            this.requestResetPasswordWithEmail(credentials.id)
        }
    }

    private fun requestResetPasswordWithEmail(email : String) {

        labor(name = "requestResetPasswordWithEmail") {

            execute {

                // The success log and view callback come after this call in the same execute
                // block.
                jaltaLiaRepo.requestPasswordResetWithEmail(email)

                Timber.w("Request password reset with email success")

                attachedView?.onResetPasswordRequestSuccess(email, ResetPasswordMode.EMAIL)
            }

            onNotTreatedError { error ->
                if(error is JaltaLiaError) {
                    // Only "error.invalidForm" shows the invalid ID message; other JaltaLiaError
                    // keys go to the shared error handler.
                    when (error.data?.errorMessageKey) {
                        "error.invalidForm" -> this@ForgotPasswordPresenterImpl.displayInvalidIdError()
                        else -> errorHandler.handleError(error, TAG)
                    }
                }
            }

        }
    }

    private fun requestResetPasswordWithPhoneNumber(phoneNumber : String) {

        labor(name = "requestResetPasswordWithPhoneNumber") {

            execute {

                jaltaLiaRepo.requestPasswordResetWithPhone(phoneNumber)

                Timber.w("Request password reset with phone number success")

                // The value passed on is the formatted number from credentials, not the text the
                // user typed.
                attachedView?.onResetPasswordRequestSuccess(phoneNumber, ResetPasswordMode.PHONE)
            }

            onNotTreatedError { error ->
                if(error is JaltaLiaError) {
                    // Errors that are not JaltaLiaError get no handling in this block.
                    when (error.data?.errorMessageKey) {
                        "error.invalidForm" -> this@ForgotPasswordPresenterImpl.displayInvalidIdError()
                        else -> errorHandler.handleError(error, TAG)
                    }
                }
            }

        }

    }

    /**
     * Both request paths use this, and it does nothing when no view is attached.
     */
    internal fun displayInvalidIdError() {
        attachedView?.showError(getString(R.string.catalog_error_reset_password_invalid_id))
    }

}
