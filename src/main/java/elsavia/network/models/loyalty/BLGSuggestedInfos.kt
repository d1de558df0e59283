/*
 * Pairs a suggested subscription offer id with its loyalty program, converted from the API enum.
 */
package elsavia.network.models.loyalty

import com.elsavia.apollo.queries.fragment.SubscriptionInfosFragment

data class BLGSuggestedInfos(
    val offerId: String,
    val program: BLGLoyaltyProgram?
) {
    companion object {
        fun from(dto: SubscriptionInfosFragment): BLGSuggestedInfos {
            return BLGSuggestedInfos(
                dto.subscriptionOfferId,
                BLGLoyaltyProgram.from(dto.program)
            )
        }
    }
}
