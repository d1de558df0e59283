/*
 * Pairs a compared product with its promise data as a single value.
 */
package com.elsavia.ui.search.comparator

import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.PromiseData

data class ProductComparisonUi(
    val productComparison: ProductComparison,
    val promiseData: PromiseData,
)
