/*
 * Holds a nullable e-mail and phone number identifying a registration.
 */
package elsavia.network.models.account

data class BLGInputUserIdentifierRegistration(
    val email: String?,
    val phoneNumber: String?
)
