/*
 * Converts an app-side purchase return request into the generated Apollo input type.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.PurchaseReturnInput

data class BLGPurchaseReturnInput(
    val purchaseId: String,
    val reason: String
) {
    companion object {
        /**
         * Arguments are passed by position, so they must stay in PurchaseReturnInput's order:
         * purchaseId, then reason.
         */
        fun BLGPurchaseReturnInput.toInput() =
            PurchaseReturnInput(
                purchaseId,
                reason
            )
    }
}
