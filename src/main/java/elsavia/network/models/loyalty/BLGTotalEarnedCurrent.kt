/*
 * Holds the points and monetary amount earned, converted from the API fragment.
 */
package elsavia.network.models.loyalty

import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment

data class BLGTotalEarnedCurrent(
    val points: Int?,
    val amount: BLGAmount
) {
    companion object {
        fun from(dto: ProgramLoyaltyTotalEarnedCurrentFragment): BLGTotalEarnedCurrent {
            return BLGTotalEarnedCurrent(
                dto.points,
                BLGAmount.from(dto.amount.amountFragment)
            )
        }
    }
}
