/*
 * Mirrors the generated ReviewPhotoSizeType so app code can use photo sizes without depending on
 * the Apollo type.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.type.ReviewPhotoSizeType

enum class BLGReviewPhotoSizeType {
    THUMBNAIL,
    NORMAL,
    LARGE,
    UNKNOWN__;

    companion object {
        /**
         * Each value maps to the constant of the same name. The when has no else, so a new
         * generated value stops compilation until it is mapped.
         */
        fun from(dto: ReviewPhotoSizeType): BLGReviewPhotoSizeType {
            return when (dto) {
                ReviewPhotoSizeType.THUMBNAIL -> THUMBNAIL
                ReviewPhotoSizeType.NORMAL -> NORMAL
                ReviewPhotoSizeType.LARGE -> LARGE
                ReviewPhotoSizeType.UNKNOWN__ -> UNKNOWN__
            }
        }
    }
}
