/*
 * Wraps the success branch of the invoice lookup. It converts each returned item's support item
 * fragment into a BLGSupportItem and keeps the server's order.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery

data class BLGSupportItemsByInvoiceSuccess(
        val items: List<BLGSupportItem>
) {
    companion object {
        fun from(dto: SupportEligibleItemsByInvoiceQuery.OnSupportItemsByInvoiceSuccess): BLGSupportItemsByInvoiceSuccess = BLGSupportItemsByInvoiceSuccess(
                dto.items.map { BLGSupportItem.from(it.supportItemFragment) }
        )
    }
}
