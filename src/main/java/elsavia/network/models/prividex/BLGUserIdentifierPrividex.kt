/*
 * Holds a user identifier that pairs a non-blank user id with an email or a phone number. The
 * private constructor forces creation through the two factories, and init rejects a blank id or a
 * missing contact.
 */
package elsavia.network.models.prividex

data class BLGUserIdentifierPrividex private constructor(
    val userId: String,
    val email: String?,
    val phoneNumber: String?,
) {
    /**
     * Falls back to the phone number when the email is null or blank.
     */
    val loginIdentifier: String
        get() = email?.takeIf(String::isNotBlank)
            ?: phoneNumber!!

    companion object {
        fun fromEmail(
            userId: String,
            email: String,
        ) =
            BLGUserIdentifierPrividex(
                userId = userId,
                email = email,
                phoneNumber = null,
            )

        fun fromPhoneNumber(
            userId: String,
            phoneNumber: String,
        ) = BLGUserIdentifierPrividex(
            userId = userId,
            email = null,
            phoneNumber = phoneNumber,
        )
    }

    init {
        require(userId.isNotBlank()) {
            "userId is mandatory and cannot be blank."
        }

        require(value = (email != null) || (phoneNumber != null)) {
            "Email or Phone number must be provided"
        }
    }
}
