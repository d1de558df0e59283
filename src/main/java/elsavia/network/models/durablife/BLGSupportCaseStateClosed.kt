/*
 * Represents a closed support case, keeping the closing date and whether the case is archived,
 * both taken straight from the closed branch of the state fragment.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.SupportCaseStateFragment

// Clos
data class BLGSupportCaseStateClosed(
    val date: BLGOffsetDateTime,
    val isArchived: Boolean
) : BLGSupportCaseState() {
    companion object {
        fun from(dto: SupportCaseStateFragment.OnSupportCaseStateClosed): BLGSupportCaseStateClosed =
            BLGSupportCaseStateClosed(
                date = dto.date,
                isArchived = dto.isArchived
            )
    }
}
