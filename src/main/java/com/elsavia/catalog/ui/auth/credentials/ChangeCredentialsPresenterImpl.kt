/*
 * Presenter for changing or adding an email or phone number: it checks the typed value to enable
 * or disable the view's confirm button, then runs password login or a credential update through
 * the repositories. Each action is a labor block that sets an execute body and an
 * onNotTreatedError handler. Failures go to errorHandler, to httpErrorManager, or to disconnect.
 * errorHandler is bound to the view in attachView and released in detachView, alongside the base
 * class calls.
 */
package com.elsavia.catalog.ui.auth.credentials

import com.elsavia.catalog.R
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.catalog.managers.JaltaLiaErrorManagerAdapter
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.utils.EmailValidator
import com.elsavia.catalog.utils.PhoneNumberFormatter
import com.elsavia.catalog.utils.PhoneFormatter
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

class ChangeCredentialsPresenterImpl(skope: Scope):
    BaseMvpPresenter<ChangeCredentialsView>(skope),
    ChangeCredentialsPresenter {

    /**
     * Resolved from the Koin scope on first use.
     */
    private val errorHandler by lazy { skope.get<JaltaLiaErrorManagerAdapter>() }

    @Deprecated("ne sert à rien")
    private fun handleJaltaLiaError(error: Throwable) {
        @Suppress("DEPRECATION")
        when (error) {
            is SessionExpiredException -> disconnect()
            is JaltaLiaError -> {
                Timber.d("JaltaLiaError ${error.data?.errorDescription}")
                // Revoked tokens and invalid or expired access tokens end the session through
                // disconnect; any other description is passed to errorHandler with TAG.
                when (error.data?.errorDescription) {
                    ErrorCode.REVOKED_TOKEN.error -> disconnect()
                    ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> disconnect()

                    else -> errorHandler.handleError(error, tag = TAG)
                }
            }
            else -> httpErrorManager.handleError(error, presenter)
        }
    }

    /**
     * @param input email or phone
     */
    override fun checkInputCredentials(mode: ChangeCredentialsMode, input: String) {
        // Email modes use EmailValidator and phone modes use the view's country. Any other mode
        // yields false, so the button stays disabled.
        val check: Boolean = when (mode) {
            is ChangeCredentialsMode.ChangeEmail, is ChangeCredentialsMode.AddEmail ->
                EmailValidator.isEmail(input)
            is ChangeCredentialsMode.ChangeNumber, is ChangeCredentialsMode.AddNumber ->
                checkPhoneNumber(input)
            else -> false
        }
        if (check) {
            attachedView?.enableValidButton()
        } else {
            attachedView?.disableValidButton()
        }
    }

    /**
     * Returns false when no view is attached, because the country for validation comes from the
     * view.
     */
    fun checkPhoneNumber(number: String): Boolean =
        attachedView?.let {
            PhoneFormatter.isValid(it.inputPhoneCountry, number)
        }?:false

    override fun detachView(retainInstance: Boolean) {
        errorHandler.detachView()
        super.detachView(retainInstance)
    }


    private var pass: String? = null
    private var usrname: String? = null


    override fun loginWithPassword(
        username: String,
        password: String
    ) = labor("loginWithPassword") {
        usrname = username
        pass = password
        execute {
            val accessToken = jaltaLiaRepo.loginWithPassword(username, password)
            userRepo.token = accessToken
            attachedView?.onLoginSuccess()
        }

        // Only JaltaLiaError is handled here; other untreated errors are ignored.
        onNotTreatedError {
            when(it) {
                is JaltaLiaError ->  errorHandler.handleError(it, TAG)
            }
        }
    }


    override fun updateCredentials(
        mode: ChangeCredentialsMode,
        username: String,
    ) = labor("updateCredentials") {
        // For phone modes the input is parsed with the view's country and reformatted. For
        // example, a number that cannot be parsed shows the invalid-number toast and calls cancel
        // before execute is set, so no update request is made. Email modes leave this null. This
        // step needs an attached view.
        val formattedPhoneNumber: String? = when(mode) {
            is ChangeCredentialsMode.ChangeNumber, is ChangeCredentialsMode.AddNumber -> {
                PhoneFormatter.parse(
                    username,
                    attachedView!!.inputPhoneCountry
                )?.let { PhoneNumberFormatter.format(it) }?:run{
                    attachedView?.showError(getString(R.string.iln_change_num_toast_invalid_number))
                    cancel("invalid phone number")
                }
            }
            else -> null
        }
        execute {
            when(mode) {
                is ChangeCredentialsMode.ChangeEmail ->{
                    jaltaLiaRepo.updateEmail(userRepo, username)
                    attachedView?.onChangeEmailSuccess()
                }
                is ChangeCredentialsMode.AddEmail ->{
                    jaltaLiaRepo.updateEmail(userRepo, username)
                    attachedView?.onChangeEmailSuccess()
                }
                is ChangeCredentialsMode.ChangeNumber -> {
                    // The non-null assertion relies on the phone branch above having produced a
                    // formatted number for both phone modes.
                    jaltaLiaRepo.updatePhoneNumber(userRepo, formattedPhoneNumber!!)
                    attachedView?.onChangePhoneNumberSuccess(formattedPhoneNumber, mode)
                }
                is ChangeCredentialsMode.AddNumber -> {
                    jaltaLiaRepo.updatePhoneNumber(userRepo, formattedPhoneNumber!!)
                    attachedView?.onChangePhoneNumberSuccess(formattedPhoneNumber, mode)
                }
            }
        }
        // Untreated failures go through handleJaltaLiaError. SessionExpiredException and token
        // errors disconnect, other JaltaLiaErrors go to errorHandler, and anything else goes to
        // httpErrorManager.
        onNotTreatedError(::handleJaltaLiaError)
    }

    override fun attachView(view: ChangeCredentialsView) {
        super.attachView(view)
        // Binds errorHandler to the same view so it can present errors. detachView unbinds it
        // before the base class detaches.
        errorHandler.attachView(view)
    }

    companion object {
        internal const val TAG: String = "ChangeCredentialsPresenterImpl"
    }
}
