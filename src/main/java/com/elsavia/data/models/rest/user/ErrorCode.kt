/*
 * Enumerates error cases, each carrying a fixed message text in error. The constants hold only
 * data and define no lookup or behaviour of their own.
 */
package com.elsavia.data.models.rest.user

/**
 * No two constants share a message text, so any given text belongs to at most one constant.
 * PASSWORD_SHOULD_BE_DIFFERENT and INVALID_PASSWORD_REQUEST differ only by the word "the".
 */
enum class ErrorCode(val error: String) {
    /**
     * Unlike the other texts, this one is a numeric code followed by a colon and a space.
     */
    CANCEL_GOOGLE("12501: "),
    CANCEL_WEBFLOW(
        "User canceled or closed the web flow."
    ),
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
    TECHNICAL_ERROR("TECHNICAL_ERROR"),
    REVOKED_TOKEN("Revoked refresh token"),
    ACCESS_TOKEN_MISSING("Access token missing"),
    ACCESS_TOKEN_INVALID_FR("Le code de vérification est invalide")
}
