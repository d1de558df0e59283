/*
 * Represents a cancelled support case with its cancellation date, built from the cancelled branch
 * of the state fragment.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.SupportCaseStateFragment

// Annulé
data class BLGSupportCaseStateCancelled(
    val date: BLGOffsetDateTime
) : BLGSupportCaseState() {
    companion object {
        /**
         * The date passes through without conversion.
         */
        fun from(dto: SupportCaseStateFragment.OnSupportCaseStateCancelled): BLGSupportCaseStateCancelled =
            BLGSupportCaseStateCancelled(
                date = dto.date
            )
    }
}
