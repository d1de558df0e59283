/*
 * Holds a reviews overview: each review pairs its __typename with an AnyReviewFragment, and each
 * highlighted photo has sized URLs.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType

data class ReviewsOverviewFragment(
   val reviews: List<Review>,
   val highlightedPhotos: List<HighlightedPhoto>,
) : Fragment.Data {

   data class HighlightedPhoto(
      val sizes: List<Size?>?,
   )

   data class Size(
      val sizeType: ReviewPhotoSizeType,
      val url: String,
   )

   data class Review(
      val __typename: String,
      val anyReviewFragment: AnyReviewFragment,
   )
}
