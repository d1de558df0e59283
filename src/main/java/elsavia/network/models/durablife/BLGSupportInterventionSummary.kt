/*
 * Builds an intervention summary from a fragment whose home and store variants are each converted
 * by their own model's from when present, leaving the other null.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment

data class BLGSupportInterventionSummary(
    val supportHomeInterventionSummary: BLGSupportHomeInterventionSummary?,
    val supportStoreInterventionSummary: BLGSupportStoreInterventionSummary?
) {
    companion object {
        /**
         * Nothing here keeps the two fields exclusive or non-null together, so callers must check
         * each one.
         */
        fun from(dto: SupportInterventionSummaryFragment) = BLGSupportInterventionSummary(
            supportHomeInterventionSummary = dto.onSupportHomeInterventionSummary?.let { onSupportHomeInterventionSummary ->
                BLGSupportHomeInterventionSummary.from(onSupportHomeInterventionSummary)
            },
            supportStoreInterventionSummary = dto.onSupportStoreInterventionSummary?.let { onSupportStoreInterventionSummary  ->
                BLGSupportStoreInterventionSummary.from(onSupportStoreInterventionSummary)
            }
        )
    }
}
