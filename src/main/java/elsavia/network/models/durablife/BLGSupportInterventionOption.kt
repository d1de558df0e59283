/*
 * Holds one intervention option as the app sees it, built from the generated option fragment by
 * copying the scalar fields and converting the nested kind and price through their own from
 * functions.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionOptionFragment

data class BLGSupportInterventionOption(
    val code: String,
    val description: String?,
    val highlights: List<String>,
    val isQualireparApplied: Boolean,
    val isQualireparEligible: Boolean,
    val kind: BLGSupportInterventionKind,
    val name: String,
    val price: BLGSupportInterventionPrice?,
) {
    companion object {
        /**
         * A null price in the fragment stays null; otherwise its inner price fragment is unwrapped
         * before conversion.
         */
        fun from(dto: SupportInterventionOptionFragment) = BLGSupportInterventionOption(
            code = dto.code,
            description = dto.description,
            highlights = dto.highlights,
            isQualireparApplied = dto.isQualireparApplied,
            isQualireparEligible = dto.isQualireparEligible,
            kind = BLGSupportInterventionKind.from(dto.kind),
            name = dto.name,
            price = dto.price?.let { BLGSupportInterventionPrice.from(it.supportInterventionPriceFragment) },
        )
    }
}
