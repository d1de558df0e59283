/*
 * Converts an Apollo JackpotFragment into the BLGJackpot model. Point counts and dates are kept as
 * given, while the amount and each sub-jackpot go through their own factories.
 */
package elsavia.network.models.loyalty

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.JackpotFragment

data class BLGJackpot(
    val points: Int,
    val missingPointsForActivation: Int,
    val earnTomorrow: Boolean?,
    val expirationDate: BLGLocalDate?,
    val amount: BLGAmount,
    val subJackpots: List<BLGSubJackpot>?
) {
    companion object {
        fun from(dto: JackpotFragment): BLGJackpot {
            return BLGJackpot(
                points = dto.points,
                missingPointsForActivation = dto.missingPointsForActivation,
                earnTomorrow = dto.earnTomorrow,
                expirationDate = dto.expirationDate,
                amount = BLGAmount.from(dto.amount.amountFragment),
                subJackpots = dto.subJackpots?.map { BLGSubJackpot.from(it.subJackpotFragment) }
            )
        }
    }
}
