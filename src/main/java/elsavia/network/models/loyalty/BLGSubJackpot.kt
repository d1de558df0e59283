/*
 * Holds a sub-jackpot as points, a monetary amount and an optional expiry date, built from the API
 * fragment.
 */
package elsavia.network.models.loyalty

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.SubJackpotFragment

data class BLGSubJackpot(
    val points: Int,
    val amount: BLGAmount,
    val expirationDate: BLGLocalDate?
) {
    companion object {
        fun from(dto: SubJackpotFragment): BLGSubJackpot {
            return BLGSubJackpot(
                dto.points,
                BLGAmount.from(dto.amount.amountFragment),
                dto.expirationDate
            )
        }
    }
}
