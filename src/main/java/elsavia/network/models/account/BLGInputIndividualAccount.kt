/*
 * Holds the data for an individual signup and turns it into the GraphQL IndividualSignupInput,
 * converting the nested email, phone, consent and loyalty program values through their own
 * conversion functions.
 */
package elsavia.network.models.account

import elsavia.network.models.loyalty.BLGLoyaltyProgram
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.IndividualSignupInput

data class BLGInputIndividualAccount(
    val civility: String,
    val consents: List<BLGInputUserConsent>,
    val email: BLGInputUserEmail,
    val firstName: String,
    val lastName: String,
    val phoneNumber: BLGInputUserPhoneNumber?,
    val subscribeProgram: BLGLoyaltyProgram?
) {
    /**
     * Arguments are positional, so their order must match the IndividualSignupInput constructor; a
     * null phone number or program is sent as an absent Optional, not as an explicit null.
     */
    fun toIndividualSignupInput(): IndividualSignupInput {
        return IndividualSignupInput(
            civility,
            firstName,
            lastName,
            Optional.presentIfNotNull(email.toInputUserEmail()),
            Optional.presentIfNotNull(phoneNumber?.toInputUserPhoneNumber()),
            consents.map { it.toInputUserConsent() },
            Optional.presentIfNotNull(subscribeProgram?.toProgramLoyalty())
        )
    }
}
