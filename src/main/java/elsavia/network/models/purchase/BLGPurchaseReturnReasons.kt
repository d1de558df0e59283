/*
 * Reads the list of allowed purchase return reasons out of the generated query response into a
 * plain model.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.PurchaseReturnReasonsQuery

data class BLGPurchaseReturnReasons(
    val options: List<String>
) {
    companion object {
        /**
         * The options list is taken from the nested purchaseReturnReasonsFragment and passed on as
         * is.
         */
        fun from(response: PurchaseReturnReasonsQuery.Data): BLGPurchaseReturnReasons =
            BLGPurchaseReturnReasons(
                options = response.purchaseReturnReasons.purchaseReturnReasonsFragment.options
            )
    }
}
