/*
 * Turns a buy-back estimation fragment into a model with its amount, id, state and the product's
 * label and brand. The companion factory is the only builder shown, and it hands the nested amount
 * fragment to BLGAmount.from.
 */
package elsavia.network.models.buyback

import elsavia.network.models.price.BLGAmount
import com.elsavia.apollo.queries.fragment.EstimationFragment
import com.elsavia.apollo.queries.type.EstimationState

data class BLGBuyBackEstimation(
    val amount: BLGAmount,
    val id: String,
    val state: EstimationState?,
    val productLabel: String?,
    val productBrand: String?,
) {
    companion object {

        /**
         * Returns null for a null fragment; a fragment with no product still yields an estimation,
         * with a null label and brand.
         */
        fun from(estimationFragment: EstimationFragment?): BLGBuyBackEstimation? {
           return estimationFragment?.let { fragment ->
                BLGBuyBackEstimation(
                    amount = BLGAmount.from(fragment.amount.amountFragment),
                    id = fragment.id,
                    state = fragment.state,
                    productLabel = fragment.product?.label,
                    productBrand = fragment.product?.brand
                )
            }
        }
    }
}
