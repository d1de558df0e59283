/*
 * Holds everything the product reviews screen shows as one immutable value: separate load states
 * for the screen and the list, product header fields, the chosen sort, loaded reviews with their
 * paging position, expanded-item indexes and a pending toast.
 */
package com.elsavia.ui.article.productsheet.review.consult

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Defaults give the first state: the whole screen is loading while the list stays idle, no reviews
 * are held yet, the newest come first, and paging starts at index 0 with more pages assumed.
 */
data class ProductReviewsUiState(
    val apiState: ApiState = ApiState.LOADING,
    val listState: ApiState = ApiState.IDLE,
    val onErrorReview: Boolean = false,
    val showSortView: Boolean = false,
    val showReviewsRules: Boolean = false,
    val showPublishReviewLoader: Boolean = false,
    val product: ProductBase? = null,
    val pimId: String? = null,
    val productBrand: String? = null,
    val productRefCom: String? = null,
    val reviewsCount: Int? = null,
    val productRating: Float? = null,
    val productThumbnail: String? = null,
    val sort: SortType = SortType.MOST_RECENT,
    val reviews: List<ProductReview>? = null,
    val startIndex: Int = 0,
    val canPaginate: Boolean = true,
    val reviewTextExpandedIndexes: List<Int> = listOf(),
    val reviewResponseExpandedIndexes: List<Int> = listOf(),
    val reviewSuccessfullyRating: Boolean? = null,
    val toastData: ToastData? = null
)
