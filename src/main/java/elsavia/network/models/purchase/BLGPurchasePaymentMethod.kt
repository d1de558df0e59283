/*
 * Builds a payment-method model from its fragment, pairing a label with that method's amount.
 */
package elsavia.network.models.purchase

import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.PaymentMethodPurchaseDetailFragment

data class BLGPurchasePaymentMethod(
    val amount: BLGAmount,
    val methodLabel: String,
) {

    companion object {
        /**
         * The amount is required here: dto.amount is read without a null check and converted
         * through BLGAmount.from.
         */
        fun from(dto: PaymentMethodPurchaseDetailFragment): BLGPurchasePaymentMethod {
            return BLGPurchasePaymentMethod(
                amount = BLGAmount.from(dto.amount.amountFragment),
                methodLabel = dto.methodLabel
            )
        }
    }

}
