/*
 * Builds a product reviews summary from a ReviewsOverviewFragment by converting each nested review
 * and highlighted photo into app models.
 */
package elsavia.network.models.reviews

import elsavia.network.models.search.BLGPhotoSizes
import elsavia.network.models.search.BLGProductReview
import com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment

data class BLGProductReviewsOverview(
  val reviews: List<BLGProductReview>,
  val highlightedPhotos: List<BLGPhotoSizes>,
) {

  companion object {

    fun from(
      dto: ReviewsOverviewFragment,
    ): BLGProductReviewsOverview = BLGProductReviewsOverview(
      reviews = dto.reviews
        .mapNotNull { BLGProductReview.from(it.anyReviewFragment) },
      highlightedPhotos = dto.highlightedPhotos
        .map { BLGPhotoSizes.from(it) },
    )
  }
}
