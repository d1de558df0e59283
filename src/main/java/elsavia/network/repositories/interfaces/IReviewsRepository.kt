/*
 * Declares suspending review operations for a product: a ranged listing, a summary overview,
 * feedback on a review, photo upload and review submission, each returning a BLGResult.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.inputs.BLGBase64FileInput
import elsavia.network.models.inputs.BLGReviewInput
import elsavia.network.models.reviews.BLGProductReviewsOverview
import elsavia.network.models.reviews.BLGReviewFeedbackType
import elsavia.network.models.reviews.BLGReviewType
import elsavia.network.models.search.BLGProductReview
import elsavia.network.models.search.BLGReviewSortType

interface IReviewsRepository {

    /**
     * from and to bound the requested slice of reviews in the chosen sort order.
     */
    suspend fun getReviews(
        productId: String,
        sortType: BLGReviewSortType,
        from: Int,
        to: Int
    ): BLGResult<List<BLGProductReview>>

    suspend fun getReviewsOverview(productId: String): BLGResult<BLGProductReviewsOverview>

    suspend fun evaluateReview(
        reviewId: String,
        reviewType: BLGReviewType,
        feedbackType: BLGReviewFeedbackType
    ): BLGResult<Boolean>

    /**
     * Takes the photo as base64 input and yields a String on success.
     */
    suspend fun uploadReviewPhoto(base64Photo: BLGBase64FileInput): BLGResult<String>

    suspend fun submitReview(review: BLGReviewInput): BLGResult<Boolean>
}
