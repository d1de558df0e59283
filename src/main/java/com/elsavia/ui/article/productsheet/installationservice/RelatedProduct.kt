/*
 * One product offered with the service: its summary, promise data and label, plus this item's own
 * cart request state and whether it was added to the cart.
 */
package com.elsavia.ui.article.productsheet.installationservice

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.PromiseData

data class RelatedProduct(
    val product: ProductSummary,
    val promiseData: PromiseData,
    val productLabel: String,
    val cartApiState: ApiState = ApiState.IDLE,
    val addedToCart: Boolean = false,
)
