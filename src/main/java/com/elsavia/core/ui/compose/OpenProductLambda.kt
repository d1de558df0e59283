/*
 * Adapts an id-taking callback to accept a product summary, passing only the summary's id.
 */
package com.elsavia.core.ui.compose

import com.elsavia.data.models.catalog.RecommendedProductsSummary

internal class OpenProductLambda(
    private val openProduct: (String) -> Unit,
) : Function1<RecommendedProductsSummary, kotlin.Unit> {

    override fun invoke(summary: RecommendedProductsSummary) = openProduct(summary.id)
}
