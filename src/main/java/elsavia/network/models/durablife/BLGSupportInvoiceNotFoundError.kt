/*
 * Copies the invoice id from the invoice-not-found error variant of the same eligible-items query
 * into a local model.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery

data class BLGSupportInvoiceNotFoundError(
    val invoiceId: String
) {
    companion object {
        fun from(dto: SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceNotFoundError) =
            BLGSupportInvoiceNotFoundError(
                invoiceId = dto.invoiceId
            )
    }
}
