/*
 * Wraps the archived support cases, mapping each case fragment through BLGSupportCase.from and
 * keeping the fragment order.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment

data class BLGSupportArchivedCasesResult(
    val cases: List<BLGSupportCase>
) {
    companion object {
        fun from(dto: SupportArchivedCasesResultFragment) =
            BLGSupportArchivedCasesResult(
                cases = dto.cases.map { BLGSupportCase.from(it.supportCaseFragment) }
            )
    }
}
