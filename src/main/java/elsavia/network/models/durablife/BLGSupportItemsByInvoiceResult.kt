/*
 * Maps the result of the eligible-items-by-invoice query into one model that has a nullable slot
 * for each typed outcome: marketplace invoice error, invoice not found, or success.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery

data class BLGSupportItemsByInvoiceResult(
        val supportInvoiceIsMarketplaceError: BLGSupportInvoiceIsMarketplaceError?,
        val supportInvoiceNotFoundError: BLGSupportInvoiceNotFoundError?,
        val supportItemsByInvoiceSuccess: BLGSupportItemsByInvoiceSuccess?
) {
    companion object {
        /**
         * Each branch that is null in the response stays null here, so callers must check which
         * slot is set.
         */
        fun from(dto: SupportEligibleItemsByInvoiceQuery.SupportEligibleItemsByInvoice): BLGSupportItemsByInvoiceResult = BLGSupportItemsByInvoiceResult(
                dto.onSupportInvoiceIsMarketplaceError?.let { BLGSupportInvoiceIsMarketplaceError.from(it) },
                dto.onSupportInvoiceNotFoundError?.let { BLGSupportInvoiceNotFoundError.from(it) },
                dto.onSupportItemsByInvoiceSuccess?.let { BLGSupportItemsByInvoiceSuccess.from(it) }
        )
    }
}
