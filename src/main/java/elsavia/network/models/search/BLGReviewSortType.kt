/*
 * Lists the review sort orders the app can request. It converts them to the generated
 * ReviewSortType used in queries and has no reverse mapping.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.type.ReviewSortType

enum class BLGReviewSortType {
    HAS_PHOTOS,
    HELPFULNESS,
    HIGHEST_RATING,
    LOWEST_RATING,
    RECENT,
    TESTER_REVIEWS;

    /**
     * Each constant maps to the generated value of the same name. Unlike the photo size enum,
     * there is no UNKNOWN__ case here.
     */
    fun toReviewSortType(): ReviewSortType {
        return when (this) {
            HAS_PHOTOS -> ReviewSortType.HAS_PHOTOS
            HELPFULNESS -> ReviewSortType.HELPFULNESS
            HIGHEST_RATING -> ReviewSortType.HIGHEST_RATING
            LOWEST_RATING -> ReviewSortType.LOWEST_RATING
            RECENT -> ReviewSortType.RECENT
            TESTER_REVIEWS -> ReviewSortType.TESTER_REVIEWS
        }
    }
}
