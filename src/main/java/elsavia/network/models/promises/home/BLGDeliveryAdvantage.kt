/*
 * Wraps a delivery advantage read from a query fragment. The type and eligible subscription are
 * converted by their own from() factories, and a derived flag tells whether a subscription is
 * needed.
 */
package elsavia.network.models.promises.home

import elsavia.network.models.loyalty.BLGLoyaltyProgram

import com.elsavia.apollo.queries.fragment.DeliveryAdvantageFragment

data class BLGDeliveryAdvantage(
    val type: BLGDeliveryAdvantageType?,
    val eligibleSubscription: BLGLoyaltyProgram?
) {
    /**
     * True for any type other than the three FREE ones, including a null type:
     * FREE_WITH_CLUB_PLUS_RENEWAL and null both give true.
     */
    val isSubscriptionRequired = type != BLGDeliveryAdvantageType.FREE
            && type != BLGDeliveryAdvantageType.FREE_CLUB_PLUS
            && type != BLGDeliveryAdvantageType.FREE_CLUB_INFINITY

    companion object {
        fun from(dto: DeliveryAdvantageFragment?): BLGDeliveryAdvantage? {
            // A null fragment gives null. Otherwise a null type or subscription only leaves that
            // field null.
            dto?.let {
                return BLGDeliveryAdvantage(
                    type = BLGDeliveryAdvantageType.from(dto.advantageType),
                    eligibleSubscription = dto.eligibleSubscription?.let {
                        BLGLoyaltyProgram.from(
                            it
                        )
                    }
                )
            }
            return null
        }
    }
}
