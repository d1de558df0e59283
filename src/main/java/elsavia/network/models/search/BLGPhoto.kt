/*
 * Pairs one photo URL with its size type. Either of two Apollo fragment size types maps into this
 * same model, so review photos and overview photos share one representation.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.GenericReviewFragment
import com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment

data class BLGPhoto(
    val sizeType: BLGReviewPhotoSizeType,
    val url: String
) {
    companion object {
        fun from(dto: GenericReviewFragment.Size): BLGPhoto {
            return BLGPhoto(
                sizeType = BLGReviewPhotoSizeType.from(dto.sizeType),
                url = dto.url
            )
        }

        /**
         * Same mapping as above, for the overview fragment's size entries.
         */
        fun from(dto: ReviewsOverviewFragment.Size): BLGPhoto {
            return BLGPhoto(
                sizeType = BLGReviewPhotoSizeType.from(dto.sizeType),
                url = dto.url
            )
        }
    }
}
