/*
 * Function object that passes a clicked recommendation summary straight to the activity's
 * onRecommendationClicked and adds no logic of its own.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.RecommendedProductsSummary

internal class AddToCartRecommendationHandler(private val activity: ProductDetailsActivity) :
    (RecommendedProductsSummary) -> Unit {
    override fun invoke(recommendation: RecommendedProductsSummary) {
        activity.onRecommendationClicked(recommendation)
    }
}
