// Stand-in for the identity SDK's password-update requests (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models.requests

import co.jaltalia.identity.sdk.core.models.AuthToken

/**
 * Each request pairs the new password with a verification code or an access token.
 */
sealed class UpdatePasswordRequest {
    abstract val newPassword: String

    data class EmailParams(val email: String, val verificationCode: String, override val newPassword: String) : UpdatePasswordRequest()
    data class SmsParams(val phoneNumber: String, val verificationCode: String, override val newPassword: String) : UpdatePasswordRequest()
    data class FreshAccessTokenParams(val accessToken: AuthToken, override val newPassword: String) : UpdatePasswordRequest()
    data class AccessTokenParams(val accessToken: AuthToken, val currentPassword: String, override val newPassword: String) : UpdatePasswordRequest()
}
