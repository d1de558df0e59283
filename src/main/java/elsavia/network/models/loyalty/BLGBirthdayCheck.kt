/*
 * Maps an Apollo ProgramLoyaltyCheckFragment into the BLGBirthdayCheck model. The nested status
 * and amount go through their own from factories, and both dates pass through unchanged.
 */
package elsavia.network.models.loyalty

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment

data class BLGBirthdayCheck(
    val id: String,
    val amount: BLGAmount,
    val statusProgram: BLGStatusProgram?,
    val burnDate: BLGLocalDate?,
    val expirationDate: BLGLocalDate?
) {
    companion object {
        /**
         * A null status stays null, while amount is required and is always converted.
         */
        fun from(dto: ProgramLoyaltyCheckFragment): BLGBirthdayCheck {
            return BLGBirthdayCheck(
                id = dto.id,
                statusProgram = dto.status?.let { BLGStatusProgram.from(it)},
                amount = BLGAmount.from(dto.amount.amountFragment),
                burnDate = dto.burnDate,
                expirationDate = dto.expirationDate
            )
        }
    }
}
