/*
 * Converts a GraphQL purchase detail fragment into an immutable purchase model. The companion's
 * `from` builds each nested value with the matching model's own `from`, so nested types are mapped
 * bottom-up from their fragments. Missing nullable lists are handled in two ways: a missing
 * invoices list stays null, while a missing sequencer list becomes an empty list.
 */
package elsavia.network.models.purchase

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.PurchaseDetailFragment

/**
 * The product list holds one entry per product in the response, in the same order.
 */
data class BLGPurchaseDetail(
    val id: String,
    val mkpSaleId: String?,
    val barcode: String?,
    val date: BLGLocalDate,
    val purchaseOrigin: BLGPurchaseOrigin,
    val returnability: BLGPurchaseReturnability,
    val product: List<BLGAnyPurchaseProduct>,
    val totalPrice: BLGAmount?,
    val buybackPrice: BLGAmount?,
    val status: Int?,
    val isCancelable: Boolean,
    val isLvbAppointmentUpdatable: Boolean,
    val vendorAlreadyEvaluated: Boolean?,
    val invoices: List<BLGPurchaseInvoice>?,
    val sequencer: List<BLGPurchaseDetailItemSequencer>
) {


    companion object {

        /**
         * Null invoice and sequencer entries are dropped, as are entries without their fragment,
         * so both lists can be shorter than the response. totalPrice and buybackPrice become null
         * when the amount or its fragment is missing.
         */
        @Suppress("ComplexMethod", "LongMethod")
        fun from(dto: PurchaseDetailFragment): BLGPurchaseDetail = BLGPurchaseDetail(
            id = dto.id,
            mkpSaleId = dto.mkpSaleId,
            barcode = dto.barCode,
            date = dto.date,
            purchaseOrigin = BLGPurchaseOrigin.from(dto.purchaseOrigin.purchaseOriginFragment),
            returnability = BLGPurchaseReturnability.from(dto.returnability),
            product = dto.products.map { BLGAnyPurchaseProduct.from(it) },
            totalPrice = dto.totalPrice?.amountFragment?.let { BLGAmount.from(it) },
            buybackPrice = dto.buybackPrice?.amountFragment?.let { BLGAmount.from(it) },
            status = dto.status,
            isCancelable = dto.isCancelable,
            isLvbAppointmentUpdatable = dto.isLvbAppointmentUpdatable,
            vendorAlreadyEvaluated = dto.vendorAlreadyEvaluated,
            invoices = dto.invoices?.mapNotNull { it?.purchaseInvoiceFragment?.let { f -> BLGPurchaseInvoice.from(f) } },
            sequencer = dto.sequencer?.mapNotNull { it?.purchaseDetailItemSequencerFragment?.let { f -> BLGPurchaseDetailItemSequencer.from(f) } } ?: emptyList()

        )
    }
}
