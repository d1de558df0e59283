/*
 * Forwards a clicked recommendation summary to the activity's onRecommendationClicked, the same
 * target that AddToCartRecommendationHandler calls.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.RecommendedProductsSummary

internal class RecommendationClickHandler(private val activity: ProductDetailsActivity) :
    (RecommendedProductsSummary) -> Unit {
    override fun invoke(recommendation: RecommendedProductsSummary) {
        activity.onRecommendationClicked(recommendation)
    }
}
