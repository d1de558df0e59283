/*
 * Holds string constants: error codes for login, email, token, account suspension and form checks,
 * and two query parameter names.
 */
package com.elsavia.data.utils

object R5 {

    const val ERROR_INVALID_EMAIL_OR_PASSWORD = "error.invalidEmailOrPassword"
    const val ERROR_MISSING_EMAIL = "error.identifier.mustBeValidEmail"
    const val ERROR_UNKNOWN_EMAIL = "error.email.notFound"
    const val ERROR_EMAIL_ALREADY_USED = "error.email.addressAlreadyInUse"
    const val ERROR_MISSING_CLIENT_ID = "error.clientId.missing"
    const val ERROR_MISSING_ACCESS_TOKEN = "error.accessToken.missing"
    const val ERROR_BLOCKED_MULTIPLE_ATTEMPTS = "error.accountBlockedAfterMultipleLoginAttempts"
    /**
     * Same value as ERROR_BLOCKED_MULTIPLE_ATTEMPTS, so comparing a code against either one gives
     * the same result.
     */
    const val ERROR_MULTIPLE_LOGIN_ATTEMPTS = ERROR_BLOCKED_MULTIPLE_ATTEMPTS
    const val ERROR_PROVIDER_TOKEN_INVALID = "error.facebook.accessToken.invalid"
    const val ERROR_TEMP_SUSPEND = "error.account.temporarilySuspended"
    /**
     * The minimizedCustomer and trashAccount codes start with the base suspension codes, so a
     * prefix check on a base code matches them too.
     */
    const val ERROR_TEMP_SUSPEND_MINIMIZED = "error.account.temporarilySuspended.minimizedCustomer"
    const val ERROR_PERM_SUSPEND = "error.account.permanentlySuspended"
    const val ERROR_PERM_SUSPEND_TRASH = "error.account.permanentlySuspended.trashAccount"
    const val ERROR_INVALID_FORM = "error.invalidForm"
    const val ERROR_UPDATE_SAME_PASSWORD = "error.updateSamePassword"

    const val ERROR_INVALID_VERIF_CODE = "error.invalidVerificationCode"

    /**
     * Query parameter names, not error codes, though they share this object.
     */
    const val RESET_PWD_MAIL_QUERY_PARAM_CODE = "verification_code"
    const val RESET_PWD_MAIL_QUERY_PARAM_EMAIL = "email"
}
