/*
 * Builds the BLGClubLoyalty subscription model from a ProgramLoyaltySubscriptionFragment. Each
 * nested fragment is handed to the matching model's from factory, so one call maps the whole
 * subscription.
 */
package elsavia.network.models.loyalty

import elsavia.network.adapters.BLGLocalDate

import com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment

data class BLGClubLoyalty(
    val id: String,
    val program: BLGLoyaltyProgram,
    val status: BLGStatusProgram?,
    val startDate: BLGLocalDate?,
    val endDate: BLGLocalDate?,
    val jackpot: BLGJackpot?,
    val totalEarnedCurrent: BLGTotalEarnedCurrent?,
    val terminable: Boolean?,
    val unsubscribed: Boolean?,
    val birthdayCheck: BLGBirthdayCheck?
) {
    companion object {
        /**
         * Only program is required here. Every other nested object becomes null when its field is
         * absent, and booleans and dates pass through as received.
         */
        fun from(dto: ProgramLoyaltySubscriptionFragment): BLGClubLoyalty {
            return BLGClubLoyalty(
                id = dto.id,
                program = BLGLoyaltyProgram.from(dto.program),
                status = dto.status?.let { BLGStatusProgram.from(it) },
                startDate = dto.startDate,
                endDate = dto.endDate,
                jackpot = dto.jackpot?.jackpotFragment?.let { BLGJackpot.from(it) },
                totalEarnedCurrent = dto.totalEarnedCurrent?.programLoyaltyTotalEarnedCurrentFragment?.let { BLGTotalEarnedCurrent.from(it) },
                terminable = dto.terminable,
                unsubscribed = dto.unsubscribed,
                birthdayCheck = dto.birthdayCheck?.programLoyaltyCheckFragment?.let { BLGBirthdayCheck.from(it) }
            )
        }
    }
}
