// Stand-in for the identity SDK's sign-up request (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models.requests

data class ProfileSignupRequest(
    val password: String,
    val email: String? = null,
    val phoneNumber: String? = null
)
