/*
 * Pairs a product summary with a promise data value so both travel as one value.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.PromiseData

data class ProductWithPromise(
    val product: ProductSummary,
    val promise: PromiseData
)
