/*
 * Builds a purchase amount summary from a fragment, converting each detail line and the total
 * through BLGAmountSummaryDetail.from.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseSummaryFragment

data class BLGAmountSummary(val details: List<BLGAmountSummaryDetail>, val totalAmount: BLGAmountSummaryDetail) {
    companion object {
        fun from(dto: PurchaseSummaryFragment): BLGAmountSummary {
            // Null detail entries, or entries without a fragment, are dropped rather than failing.
            val details = dto.details.mapNotNull { it?.summaryDetailFragment?.let { BLGAmountSummaryDetail.from(it) } }
            val totalAmount = BLGAmountSummaryDetail.from(dto.totalAmount.summaryDetailFragment)
            return BLGAmountSummary(details, totalAmount)
        }
    }
}
