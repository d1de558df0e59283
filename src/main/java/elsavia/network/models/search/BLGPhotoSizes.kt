/*
 * Groups the size variants of one photo, built from either a review photo or an overview
 * highlighted photo. Each size entry is converted through BLGPhoto.from.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.GenericReviewFragment
import com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment

data class BLGPhotoSizes(
    val photoSizes: List<BLGPhoto>
) {
    companion object {
        /**
         * A null sizes list gives an empty list, and null entries are dropped, so sizes [a, null]
         * yield one BLGPhoto.
         */
        fun from(dto: GenericReviewFragment.Photo): BLGPhotoSizes {
            return BLGPhotoSizes(
                photoSizes = dto.sizes?.mapNotNull { size ->
                    size?.let { BLGPhoto.from(size) }
                } ?: emptyList()
            )
        }
        fun from(dto: ReviewsOverviewFragment.HighlightedPhoto): BLGPhotoSizes {
            return BLGPhotoSizes(
                photoSizes = dto.sizes?.mapNotNull { size ->
                    size?.let { BLGPhoto.from(size) }
                } ?: emptyList()
            )
        }
    }
}
