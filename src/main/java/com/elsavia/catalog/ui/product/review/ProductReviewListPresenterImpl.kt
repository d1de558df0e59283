/*
 * Fetches product reviews one page at a time from ReviewRepo and hands each page to the attached
 * view. It remembers the last sort and page so that repeated getReviews calls walk through the
 * pages, and a new sort starts again from page zero. The repo call and view updates run inside the
 * labor block named "fetchReviews", and any error tells the view that loading failed.
 */
package com.elsavia.catalog.ui.product.review

import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.SortOrder
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.BaseMvpPresenter
import org.koin.core.scope.Scope
import timber.log.Timber

class ProductReviewListPresenterImpl(skope: Scope): ProductReviewListPresenter,BaseMvpPresenter<ProductReviewListView>(skope) {
    /**
     * Total review count reported by the latest fetch, used to decide whether another page exists.
     */
    var totalResult = 0
    /**
     * Zero-based page index passed to fetchReviews; it only advances while more results remain.
     */
    var nextPageToLoad = 0
    var previousSort:ReviewOptions.Sort? = null
    private var previousSortOrder: SortOrder? = null

    val bazaarVoiceRepo:ReviewRepo by lazy {
        skope.get<ReviewRepo>()
    }

    override fun getReviews(productId: String, productName: String, sortBy: ReviewOptions.Sort, sortOrder: SortOrder) {
        labor("fetchReviews"){
            execute {
                // a new sort order restarts paging from the first page
                if(previousSort != sortBy || previousSortOrder != sortOrder){
                    nextPageToLoad = 0
                    previousSort = sortBy
                    previousSortOrder = sortOrder
                }
                // The repo returns the page of reviews plus the overall total as a pair.
                val (reviews, total) = bazaarVoiceRepo.fetchReviews(productId, productName, nextPageToLoad, sortBy,
                    sortOrder)
                attachedView?.loadReviews(reviews)
                totalResult = total
                // reviews are loaded 20 per page
                if(totalResult <= (nextPageToLoad + 1) * 20){
                    removeLoadMoreOpinion()
                }else{
                    nextPageToLoad++
                }
            }
            onError { error ->
                attachedView?.onReviewsNotLoaded()
                Timber.e(error, "error loading reviews")
            }
        }
    }

    override fun isSubmitAvailable():Boolean {
        // userRepo comes from BaseMvpPresenter.
        return userRepo.isUserLogged
    }

    override fun removeLoadMoreOpinion() {
        attachedView?.removeLoadMoreOpinion()
    }


}
