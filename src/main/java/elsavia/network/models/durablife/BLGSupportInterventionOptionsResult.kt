/*
 * Wraps the options result, where the generated fragment has one nullable property per concrete
 * result type; each non-null one is converted by the matching model's from function.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment

data class BLGSupportInterventionOptionsResult(
    val successOptions: BLGSupportInterventionOptionsSuccess?,
    val unavailableOptions: BLGSupportInterventionOptionsUnavailable?,
) {
    companion object {
        /**
         * Neither field is guaranteed to be set, because a result of some other concrete type
         * leaves both null, so callers check which one is present.
         */
        fun from(dto: SupportInterventionOptionsResultFragment) =
            BLGSupportInterventionOptionsResult(
                successOptions = dto.onSupportInterventionOptionsSuccess
                    ?.let {
                        BLGSupportInterventionOptionsSuccess.from(it)
                    },
                unavailableOptions = dto.onSupportInterventionOptionsUnavailable
                    ?.let {
                        BLGSupportInterventionOptionsUnavailable.from(it)
                    }
            )
    }
}
