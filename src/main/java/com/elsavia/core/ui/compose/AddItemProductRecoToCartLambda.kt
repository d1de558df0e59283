/*
 * Wraps the add-to-cart callback in a named Function1 that passes each recommended product summary
 * straight to it.
 */
package com.elsavia.core.ui.compose

import com.elsavia.data.models.catalog.RecommendedProductsSummary

internal class AddItemProductRecoToCartLambda(
    private val addItemProductRecoToCart: (RecommendedProductsSummary) -> Unit,
) : Function1<RecommendedProductsSummary, kotlin.Unit> {

    override fun invoke(summary: RecommendedProductsSummary) = addItemProductRecoToCart(summary)
}
