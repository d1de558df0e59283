/*
 * Models a reviews overview: each review keeps its type name and embedded review fragment, and
 * each highlighted photo has an optional list of optional sizes.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType

data class ReviewsOverviewFragment(
  val reviews: List<Review>,
  val highlightedPhotos: List<HighlightedPhoto>,
) : Fragment.Data {
  data class Review(
    val __typename: String,
    val anyReviewFragment: AnyReviewFragment,
  )

  data class HighlightedPhoto(
    val sizes: List<Size?>?,
  )

  data class Size(
    val sizeType: ReviewPhotoSizeType,
    val url: String,
  )
}
