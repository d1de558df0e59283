/*
 * Operations the review list screen asks of its presenter: fetching reviews by product id and name
 * with a sort and order, and deciding whether submitting is offered.
 */
package com.elsavia.catalog.ui.product.review

import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.SortOrder
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ProductReviewListPresenter : MvpPresenter<ProductReviewListView> {
    fun removeLoadMoreOpinion()
    fun getReviews(productId: String, productName: String, sort: ReviewOptions.Sort, sortOrder: SortOrder)
    fun isSubmitAvailable(): Boolean
}
