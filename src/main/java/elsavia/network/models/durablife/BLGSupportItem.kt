/*
 * Turns a GraphQL support item fragment into the app's support item model. Each nested fragment
 * (case creation process, invoice, opened case, product) is converted by that type's own from, so
 * one call builds the whole object tree.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.apollo.queries.fragment.SupportItemFragment

data class BLGSupportItem(
        val buyingDate: BLGOffsetDateTime,
        val caseCreationProcess: BLGSupportCaseCreationProcess?,
        val invoice: BLGSupportItemInvoice?,
        val isEligibleInfinity: Boolean,
        val openedCase: BLGSupportCase?,
        val product: BLGSupportProductInfo,
        val saleId: String,
        val saleLine: String,
        val warrantyEndDate: BLGOffsetDateTime?,
        var documentUrls: List<String>
) {
    companion object {
        /**
         * When a nested optional fragment is absent, its field here is null. A missing
         * documentUrls becomes an empty list instead, so readers never get null for it. Both dates
         * are passed through unchanged.
         */
        fun from(dto: SupportItemFragment): BLGSupportItem = BLGSupportItem(
                dto.buyingDate,
                dto.caseCreationProcess?.let { BLGSupportCaseCreationProcess.from(it) },
                dto.invoice?.let { BLGSupportItemInvoice.from(it.supportItemInvoiceFragment) },
                dto.isEligibleInfinity,
                dto.openedCase?.let { BLGSupportCase.from(it.supportCaseFragment) },
                dto.product.supportProductInfoFragment.let { BLGSupportProductInfo.from(it) },
                dto.saleId,
                dto.saleLine,
                dto.warrantyEndDate,
                dto.documentUrls ?: listOf()
        )
    }
}
