/*
 * No-argument action that opens the product reviews through the activity.
 */
package com.elsavia.catalog.ui.product

internal class ProductReviewsAction(private val activity: ProductDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.displayProductReviews()
    }
}
