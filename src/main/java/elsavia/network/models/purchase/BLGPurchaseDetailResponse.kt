/*
 * Maps an Apollo purchase-detail query fragment into the app's purchase model. Each nested
 * fragment is converted by the matching type's own from factory.
 */
package elsavia.network.models.purchase

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.contact.BLGBillingAddress
import com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment

data class BLGPurchaseDetailResponse(
    val id: String?,
    val date: BLGLocalDate?,
    val purchases: List<BLGPurchaseDetail>,
    val summary: BLGAmountSummary?,
    val paymentMethod: List<BLGPurchasePaymentMethod>?,
    val billingAddress: BLGBillingAddress?,
) {

    companion object {
        /**
         * The purchases list is always mapped item by item. Summary, payment methods and billing
         * address become null when their field or its inner fragment is null. The id and date are
         * copied as they are.
         */
        fun from(dto: PurchaseDetailResponseFragment): BLGPurchaseDetailResponse {
            return BLGPurchaseDetailResponse(
                id = dto.id,
                date = dto.date,
                purchases = dto.purchases.map { BLGPurchaseDetail.from(it.purchaseDetailFragment) },
                summary = dto.summary?.purchaseSummaryFragment?.let { BLGAmountSummary.from(it) },
                paymentMethod = dto.paymentMethod?.map { BLGPurchasePaymentMethod.from(it.paymentMethodPurchaseDetailFragment) },
                billingAddress = dto.billingAddress?.billingAddressFragment?.let { BLGBillingAddress.from(it) },
            )
        }
    }
}
