/*
 * Models one product review and picks the mapping path from a polymorphic review fragment. Client
 * and tester reviews both carry a generic fragment, which mapToProductReview converts together
 * with a reviewer type that records where the review came from.
 */
package elsavia.network.models.search

import elsavia.network.adapters.BLGLocalDate
import com.elsavia.apollo.queries.fragment.AnyReviewFragment

data class BLGProductReview(
    val reviewId: String,
    val productSapId: String,
    val rating: Int?,
    val title: String?,
    val text: String?,
    val userNickname: String?,
    val submissionDateTime: BLGLocalDate,
    val modelName: String,
    val experienceDate: BLGLocalDate?,
    val isVerifiedPurchased: Boolean,
    val photos: List<BLGPhotoSizes>,
    val response: List<BLGResponse>,
    val reviewerType: BLGReviewerType,
    val feedback: BLGFeedback?,
) {
    companion object {
        /**
         * Returns null when the fragment is neither a client nor a tester review.
         */
        fun from(dto: AnyReviewFragment): BLGProductReview? {
            val onClientReview = dto.onClientReview
            // The client branch is checked first, so a fragment carrying both variants is mapped
            // as a CUSTOMER review.
            if (onClientReview != null) {
                return mapToProductReview(
                    onClientReview.clientReviewFragment.genericReviewFragment,
                    BLGReviewerType.CUSTOMER
                )
            }

            val onTesterReview = dto.onTesterReview
            if (onTesterReview != null) {
                return mapToProductReview(
                    onTesterReview.testerReviewFragment.genericReviewFragment,
                    BLGReviewerType.TESTER
                )
            }

            return null
        }
    }
}
