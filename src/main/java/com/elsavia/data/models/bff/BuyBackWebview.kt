/*
 * Wraps the buy-back estimate parsed from the web view and converts it into a BuyBackEstimation.
 */
package com.elsavia.data.models.bff

import android.os.Parcelable
import com.elsavia.data.models.graphql.type.EstimationState
import java.util.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyBackWebview(
        val buyback: BuyBackWebviewEstimate
) : Parcelable {

    /**
     * Only the exact strings IN_PROGRESS and COMPLETE match an EstimationState. Any other value,
     * such as an empty or lowercase string, becomes ACCEPTED.
     */
    fun toBuyBackEstimation() = BuyBackEstimation(
            Amount(buyback.estimatedValue.amount, Currency.getInstance(buyback.estimatedValue.currency) ?: Amount.CURRENCY_EURO),
            buyback.id,
            when (buyback.state) {
                "IN_PROGRESS" -> EstimationState.IN_PROGRESS
                "COMPLETE" -> EstimationState.COMPLETE
                else -> EstimationState.ACCEPTED
            },
            buyback.diagnostic.product.label,
            buyback.diagnostic.product.brand
    )

}
