/*
 * Turns app-side cancellation data into the generated PurchaseCancellationInput that the query
 * layer accepts.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.PurchaseCancellationInput

/**
 * to input type PurchaseCancellationInput
 */
data class BLGPurchaseCancellationInput(
    val purchaseId: String,
    val reason: String
) {
    companion object {
        /**
         * Because it is an extension declared inside the companion, it can only be called where
         * the companion is a receiver, such as within with(BLGPurchaseCancellationInput) { ... }.
         */
        fun BLGPurchaseCancellationInput.toInput() =
            PurchaseCancellationInput(
                purchaseId = purchaseId,
                reason = reason
            )
    }
}
