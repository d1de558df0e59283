/*
 * Callbacks the review-list presenter invokes on its view: a loaded page, a failed load, and the
 * end of paging.
 */
package com.elsavia.catalog.ui.product.review

import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ProductReviewListView:MvpView{
    fun loadReviews(reviews: List<ProductReview>?)
    fun onReviewsNotLoaded()
    fun removeLoadMoreOpinion()

}
