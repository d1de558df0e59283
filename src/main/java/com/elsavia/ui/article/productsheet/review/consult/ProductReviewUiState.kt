/*
 * Immutable snapshot of the product review screen; every field starts null until the view model
 * fills it.
 */
package com.elsavia.ui.article.productsheet.review.consult

import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.models.rest.catalog.product.review.ProductReview

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Updates go through copy, so untouched fields keep their values.
 */
data class ProductReviewUiState(
  val review: ProductReview? = null,
  val productPimId: String? = null,
  val medias: List<MediaItem>? = null,
  val reviewSuccessfullyRating: Boolean? = null,
  val toastData: ToastData? = null
)
