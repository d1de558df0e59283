/*
 * Turns authentication errors from the identity SDK into user-facing messages. It either pushes
 * them to an attached view or hands them to callbacks supplied by the caller. Both handleError
 * overloads first check the error's message key for account suspension or blocking. Those cases
 * get a titled popup with one action button and end the method. Otherwise the error description is
 * mapped to a localized string, falling back to a generic message, and unmapped errors whose code
 * equals HTTP_STATUS_UNAUTHORIZED are reported to Crashlytics. The view is held weakly, and
 * attachView must be called before the first overload can show anything.
 */
package com.elsavia.data.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import co.jaltalia.identity.sdk.core.models.JaltaLiaError

import com.elsavia.data.R
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.ErrorHandler
import com.elsavia.data.utils.HTTP_STATUS_UNAUTHORIZED
import com.elsavia.data.utils.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.ref.WeakReference

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * The context field resolves every message string. Inside the popup lambdas the parameter named
 * context shadows it, so the button actions use whatever Context the view passes at tap time.
 */
class JaltaLiaErrorManager(val context: Context) : ErrorHandler, KoinComponent {

    /**
     * Held weakly so this manager does not keep a finished screen alive. It is null until
     * attachView is called, and after detachView its get() returns null.
     */
    private var view: WeakReference<ErrorHandler.View>? = null
    /**
     * Resolved from Koin lazily, on the first unmapped unauthorized error that gets logged.
     */
    private val productRepo by inject<ProductRepo>()

    override fun handleError(error: JaltaLiaError, tag: String, updatePasswordCallback: ((Context) -> Unit)?) {
        Timber.tag(tag).e(error,"handler error message")
        // With no view attached, or one already collected, the whole block is skipped: nothing is
        // shown and nothing reaches Crashlytics, and only the Timber line above runs.
        view?.get()?.apply {
            val messageKey = error.data?.errorMessageKey
            // Keys are checked before descriptions, so an error flagged as suspended always gets
            // the popup, even if its description would match a code below.
            when(messageKey) {
                "error.account.temporarilySuspended" -> {
                    // The button forwards to updatePasswordCallback. If the caller passed null,
                    // tapping it does nothing.
                    showErrorAsPopup(context.getString(R.string.error_auth_title_suspended), context.getString(R.string.error_auth_temp_suspend), context.getString(R.string.error_option_update_password) to { context -> updatePasswordCallback?.invoke(context) })
                    // This return leaves handleError itself, not just the apply block, so
                    // showError below is skipped.
                    return
                }
                "error.account.permanentlySuspended" -> {
                    // For permanent suspension the button opens the phone dialer instead of a
                    // password update.
                    showErrorAsPopup(context.getString(R.string.error_auth_title_disabled), context.getString(R.string.error_auth_perm_suspend), context.getString(R.string.error_option_contact_us) to { context -> contactCustomerService(context) })
                    return
                }
                "error.account.permanentlySuspended.trashAccount" -> {
                    showErrorAsPopup(context.getString(R.string.error_auth_title_disabled), context.getString(R.string.error_auth_perm_suspend_trash), context.getString(R.string.error_option_contact_us) to { context -> contactCustomerService(context) })
                    return
                }
                "error.account.temporarilySuspended.minimizedCustomer" -> {
                    showErrorAsPopup(context.getString(R.string.error_auth_title_suspended), context.getString(R.string.error_auth_temp_suspend_minimized), context.getString(R.string.error_option_update_password) to { context -> updatePasswordCallback?.invoke(context) })
                    return
                }
                "error.accountBlockedAfterMultipleLoginAttempts" -> {
                    showErrorAsPopup(context.getString(R.string.error_auth_title_blocked), context.getString(R.string.error_auth_blocked_multiple_attempts), context.getString(R.string.error_option_update_password) to { context -> updatePasswordCallback?.invoke(context) })
                    return
                }
            }

            // The description is compared against each ErrorCode's error string, and when picks
            // the first equal branch from top to bottom.
            val message: String = when (error.data?.errorDescription) {
                ErrorCode.VERIFICATION_CODE_INVALID.error -> context.getString(R.string.code_invalid)
                ErrorCode.VERIFICATION_CODE_EXPIRED.error -> context.getString(R.string.code_expired)
                ErrorCode.EMAIL_ALREADY_USE.error -> context.getString(R.string.email_already_in_use)
                ErrorCode.EMAIL_NOT_FOUND.error -> context.getString(R.string.email_not_know)
                ErrorCode.PHONE_NUMBER_ALREADY_USE.error -> context.getString(R.string.number_already_in_use)
                ErrorCode.PHONE_NUMBER_ALREADY_EXISTS.error -> context.getString(R.string.number_already_in_use)
                ErrorCode.PHONE_NUMBER_NOT_FOUND.error -> context.getString(R.string.number_not_found)
                ErrorCode.INVALID_PASSWORD_REQUEST.error -> context.getString(R.string.password_must_be_different)
                ErrorCode.VERIFICATION_CODE_INVALID.error -> context.getString(R.string.verification_code_error)
                ErrorCode.PASSWORD_SHOULD_BE_DIFFERENT.error -> context.getString(R.string.password_must_be_different)
                ErrorCode.PASSWORD_INVALID.error -> context.getString(R.string.invalid_old_password)
                ErrorCode.EMAIL_OR_PASSWORD_INVALID.error -> context.getString(R.string.email_password_not_valid)
                ErrorCode.VALIDATION_FAILED.error -> context.getString(R.string.address_not_complete)
                ErrorCode.EMAIL_NOT_FOUND.error -> context.getString(R.string.email_not_know)
                ErrorCode.PHONE_NUMBER_OR_PASSWORD_INVALID.error -> context.getString(R.string.number_not_valid)
                else -> {
                    // Only errors left unmapped that carry the unauthorized status are reported.
                    // For example, a code equal to HTTP_STATUS_UNAUTHORIZED with an unknown
                    // description is logged, and the user still sees the generic text.
                    if (null != error.code && HTTP_STATUS_UNAUTHORIZED == error.code) {
                        logJaltaLiaError(error)
                    }
                    context.getString(R.string.error_auth_other)
                }
            }
            showError(message)
        }
    }

    /**
     * This variant needs no attached view. The Boolean tells the caller which action the button
     * stands for: true means update password (temporary suspension, minimized customer, blocked
     * after attempts), false means contact us (both permanent suspensions).
     */
    fun handleError(error: JaltaLiaError, onShowAlert: (title: String, message: String, buttonText: String, isUpdatePassword: Boolean) -> Unit, onShowError: (message: String) -> Unit) {
        Timber.e(error,"handler error message")
        val messageKey = error.data?.errorMessageKey
        // Same key order and early returns as the view-based overload.
        when(messageKey) {
            "error.account.temporarilySuspended" -> {
                onShowAlert(context.getString(R.string.error_auth_title_suspended), context.getString(R.string.error_auth_temp_suspend), context.getString(R.string.error_option_update_password), true)
                return
            }
            "error.account.permanentlySuspended" -> {
                onShowAlert(context.getString(R.string.error_auth_title_disabled), context.getString(R.string.error_auth_perm_suspend), context.getString(R.string.error_option_contact_us), false)
                return
            }
            "error.account.permanentlySuspended.trashAccount" -> {
                onShowAlert(context.getString(R.string.error_auth_title_disabled), context.getString(R.string.error_auth_perm_suspend_trash), context.getString(R.string.error_option_contact_us), false)
                return
            }
            "error.account.temporarilySuspended.minimizedCustomer" -> {
                onShowAlert(context.getString(R.string.error_auth_title_suspended), context.getString(R.string.error_auth_temp_suspend_minimized), context.getString(R.string.error_option_update_password), true)
                return
            }
            "error.accountBlockedAfterMultipleLoginAttempts" -> {
                onShowAlert(context.getString(R.string.error_auth_title_blocked), context.getString(R.string.error_auth_blocked_multiple_attempts), context.getString(R.string.error_option_update_password), true)
                return
            }
        }

        val message: String = when (error.data?.errorDescription) {
            ErrorCode.VERIFICATION_CODE_INVALID.error -> context.getString(R.string.code_invalid)
            ErrorCode.VERIFICATION_CODE_EXPIRED.error -> context.getString(R.string.code_expired)
            ErrorCode.EMAIL_ALREADY_USE.error -> context.getString(R.string.email_already_in_use)
            ErrorCode.EMAIL_NOT_FOUND.error -> context.getString(R.string.email_not_know)
            ErrorCode.PHONE_NUMBER_ALREADY_USE.error -> context.getString(R.string.number_already_in_use)
            ErrorCode.PHONE_NUMBER_ALREADY_EXISTS.error -> context.getString(R.string.number_already_in_use)
            ErrorCode.PHONE_NUMBER_NOT_FOUND.error -> context.getString(R.string.number_not_found)
            ErrorCode.INVALID_PASSWORD_REQUEST.error -> context.getString(R.string.password_must_be_different)
            ErrorCode.VERIFICATION_CODE_INVALID.error -> context.getString(R.string.verification_code_error)
            ErrorCode.PASSWORD_SHOULD_BE_DIFFERENT.error -> context.getString(R.string.password_must_be_different)
            ErrorCode.PASSWORD_INVALID.error -> context.getString(R.string.invalid_old_password)
            ErrorCode.EMAIL_OR_PASSWORD_INVALID.error -> context.getString(R.string.email_password_not_valid)
            ErrorCode.VALIDATION_FAILED.error -> context.getString(R.string.address_not_complete)
            ErrorCode.EMAIL_NOT_FOUND.error -> context.getString(R.string.email_not_know)
            ErrorCode.PHONE_NUMBER_OR_PASSWORD_INVALID.error -> context.getString(R.string.number_not_valid)
            // These two access-token mappings exist only in this overload. Through the view-based
            // overload the same descriptions fall to the generic message.
            ErrorCode.ACCESS_TOKEN_MISSING.error -> context.getString(R.string.subtitle_reset_password_generic)
            ErrorCode.ACCESS_TOKEN_INVALID_FR.error -> context.getString(R.string.error_reset_code)
            else -> {
                // Same reporting rule as the view-based overload; the callback still receives the
                // generic text.
                if (null != error.code && HTTP_STATUS_UNAUTHORIZED == error.code) {
                    logJaltaLiaError(error)
                }
                context.getString(R.string.error_auth_other)
            }
        }
        onShowError(message)
    }

    /**
     * Does nothing when ProductRepo has no public IP, so such errors go unrecorded.
     */
    private fun logJaltaLiaError(error: JaltaLiaError) {
        productRepo.publicIpAddress?.let { publicIpAddress ->
            val msgBuilder = StringBuilder()
            // The message grows in order, for example "...IP [x], key=k, desc=d, error=e". The key
            // and description parts are omitted when null, while error is appended whenever data
            // exists.
            msgBuilder.append("Reach5 unmapped 401 error for IP [$publicIpAddress]")

            val err = error.data
            err?.let {
                err.errorMessageKey?.let {
                    msgBuilder.append(", key=$it")
                }
                err.errorDescription?.let {
                    msgBuilder.append(", desc=$it")
                }
                msgBuilder.append(", error=${err.error}")
            }

            // The SDK's own exception, error.exception, is passed along with the built message.
            // The result is recorded as a non-fatal report rather than thrown.
            val exception = AuthException(msgBuilder.toString(), error.exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number prefilled; the user must still press call,
     * so no call permission is involved.
     */
    private fun contactCustomerService(activity: Activity) {
        val phone = "5555"
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${phone}")
        activity.startActivity(intent)
    }

    /**
     * Replaces any previously attached view, so only the latest one receives errors.
     */
    override fun attachView(view: ErrorHandler.View) {
        this.view = view.weak()
    }

    /**
     * Clears the referent but keeps the wrapper, so later handleError calls see get() return null
     * until attachView sets a new view.
     */
    override fun detachView() {
        view?.clear()
    }
}
