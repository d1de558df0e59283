/*
 * Carries why support intervention options cannot be offered, converted from the query layer's
 * unavailable-options variant.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment

data class BLGSupportInterventionOptionsUnavailable(
    val reason: BLGSupportInterventionUnavailableReason
) {
    companion object {
        /**
         * Maps the reason through the local enum rather than keeping the query type.
         */
        fun from(dto: SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsUnavailable) =
            BLGSupportInterventionOptionsUnavailable(
                reason = BLGSupportInterventionUnavailableReason.from(dto.reason)
            )
    }
}
