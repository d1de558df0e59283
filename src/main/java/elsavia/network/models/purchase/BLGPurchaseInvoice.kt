/*
 * Copies the invoice fragment's pdf and sequenceId strings into a model one to one, with no checks
 * or conversion.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseInvoiceFragment

data class BLGPurchaseInvoice(
    val pdf: String,
    val sequenceId: String,
) {
    companion object {
        fun from(dto: PurchaseInvoiceFragment): BLGPurchaseInvoice {
            return BLGPurchaseInvoice(
                pdf = dto.pdf,
                sequenceId = dto.sequenceId,
            )
        }
    }
}
