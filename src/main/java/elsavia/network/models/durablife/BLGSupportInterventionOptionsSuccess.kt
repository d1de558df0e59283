/*
 * Holds the success branch of the options result, converting each option in the fragment's list,
 * in order, through its nested option fragment, so an empty list gives an empty list.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment

data class BLGSupportInterventionOptionsSuccess(
    val options: List<BLGSupportInterventionOption>,
) {
    companion object {
        fun from(dto: SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsSuccess) =
            BLGSupportInterventionOptionsSuccess(
                options = dto.options.map { BLGSupportInterventionOption.from(it.supportInterventionOptionFragment) }
            )
    }
}
