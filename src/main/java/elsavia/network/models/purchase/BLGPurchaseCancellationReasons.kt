/*
 * Pulls the cancellation reason strings out of the PurchaseCancellationReasonsQuery response
 * through its fragment. The list keeps the same order and any duplicates.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.PurchaseCancellationReasonsQuery

/**
 * from PurchaseCancellationReasonsQuery
 */
data class BLGPurchaseCancellationReasons(
    val options: List<String>
) {
    companion object {
        fun from(response: PurchaseCancellationReasonsQuery.Data) =
            BLGPurchaseCancellationReasons(
                options = response.purchaseCancellationReasons.purchaseCancellationReasonsFragment.options
            )
    }
}
