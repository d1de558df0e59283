/*
 * Local enum of delivery advantage kinds, built by from() from the query's advantage promise type.
 */
package elsavia.network.models.promises.home

import com.elsavia.apollo.queries.type.AdvantagePromiseType

enum class BLGDeliveryAdvantageType {
    FREE,
    FREE_CLUB_PLUS,
    FREE_CLUB_INFINITY,
    FREE_WITH_CLUB_PLUS_SUBSCRIPTION,
    FREE_WITH_CLUB_PLUS_RENEWAL;

    companion object {
        /**
         * Maps one to one, except that RENEW_SUBSCRIPTION becomes FREE_WITH_CLUB_PLUS_RENEWAL. A
         * null input or any other source value gives null.
         */
        fun from(dto: AdvantagePromiseType?): BLGDeliveryAdvantageType? = when (dto) {
            AdvantagePromiseType.FREE -> FREE
            AdvantagePromiseType.FREE_CLUB_PLUS -> FREE_CLUB_PLUS
            AdvantagePromiseType.FREE_CLUB_INFINITY -> FREE_CLUB_INFINITY
            AdvantagePromiseType.FREE_WITH_CLUB_PLUS_SUBSCRIPTION -> FREE_WITH_CLUB_PLUS_SUBSCRIPTION
            AdvantagePromiseType.FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION -> FREE_WITH_CLUB_PLUS_RENEWAL
            else -> null
        }
    }
}
