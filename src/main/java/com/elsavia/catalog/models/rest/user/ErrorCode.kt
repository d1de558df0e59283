/*
 * Pairs each user-related error case with a fixed human-readable message, held in the error
 * property; the constant names the case and the string gives its text.
 */
package com.elsavia.catalog.models.rest.user

/**
 * Constants are told apart by name, not by text: PASSWORD_SHOULD_BE_DIFFERENT and
 * INVALID_PASSWORD_REQUEST carry almost the same message, so matching on the string rather than
 * the constant can mix them up.
 */
enum class ErrorCode(val error: String) {
    ACCESS_TOKEN_INVALID_OR_EXPIRED("Access token invalid or expired"),
    REFRESH_TOKEN_INVALID("Invalid refresh token"),
    REFRESH_TOKEN_EXPIRED("Expired refresh token"),
    AUTHORIZATION_CODE_INVALID("Authorization code invalid or expired"),
    AUTHORIZATION_CODE_EXPIRED("Authorization code expired"),
    VERIFICATION_CODE_INVALID("Invalid verification code"),
    VERIFICATION_CODE_EXPIRED("Expired verification code"),
    PASSWORD_INVALID("Invalid old password"),
    PASSWORD_SHOULD_BE_DIFFERENT("password should be different from old password"),
    EMAIL_ALREADY_USE("Email already in use"),
    EMAIL_OR_PASSWORD_INVALID("Invalid email or password"),
    EMAIL_NOT_FOUND("Email not found"),
    PHONE_NUMBER_ALREADY_USE("Phone number already in use"),
    PHONE_NUMBER_ALREADY_EXISTS("Another account with the same phone number already exists"),
    PHONE_NUMBER_OR_PASSWORD_INVALID("Invalid phone number or password"),
    PHONE_NUMBER_NOT_FOUND("Phone not found"),
    EXTERNAL_ID_ALREADY_USE("External id already in use"),
    VALIDATION_FAILED("Validation failed"),
    INVALID_PASSWORD_REQUEST("password should be different from the old password"),
    /**
     * This message is the constant's own name rather than a sentence.
     */
    TECHNICAL_ERROR("TECHNICAL_ERROR"),
    REVOKED_TOKEN("Revoked refresh token")
}
