/*
 * Copies the invoice id from the marketplace-invoice error variant of the
 * eligible-items-by-invoice query into a local error model.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery

data class BLGSupportInvoiceIsMarketplaceError(
    val invoiceId: String
) {
    companion object {
        fun from(dto: SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceIsMarketplaceError) =
            BLGSupportInvoiceIsMarketplaceError(
                invoiceId = dto.invoiceId
            )
    }
}
