/*
 * Maps a summary detail fragment to a label plus an optional amount.
 */
package elsavia.network.models.purchase

import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.SummaryDetailFragment

data class BLGAmountSummaryDetail(val amount: BLGAmount?, val label: String?) {
    companion object {
        fun from(dto: SummaryDetailFragment): BLGAmountSummaryDetail {
            // The amount stays null when the fragment carries none, and the label passes through
            // unchanged.
            val amount = dto.amount?.amountFragment?.let { BLGAmount.from(it) }
            return BLGAmountSummaryDetail(amount, dto.label)
        }
    }
}
