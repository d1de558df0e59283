/*
 * Builds a BLGProductReview from the shared generic review fragment, filling missing optional
 * values with defaults. The file annotation fixes the JVM class name seen from Java.
 */
@file:JvmName("BLGProductReviewKt")

package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.GenericReviewFragment

internal fun mapToProductReview(
    dto: GenericReviewFragment,
    reviewerType: BLGReviewerType,
): BLGProductReview {
    // A missing product id, product name, title or text becomes an empty string, and a missing
    // verified flag becomes false. Rating, nickname and experience date stay nullable, and null
    // client responses are skipped.
    return BLGProductReview(
        reviewId = dto.reviewId,
        productSapId = dto.product?.productId ?: "",
        rating = dto.rating,
        userNickname = dto.customerName,
        submissionDateTime = dto.submissionDate,
        modelName = dto.product?.productName ?: "",
        experienceDate = dto.experienceDate,
        title = dto.reviewTitle ?: "",
        text = dto.reviewText ?: "",
        isVerifiedPurchased = dto.isVerified ?: false,
        photos = dto.photos?.map { photo ->
            BLGPhotoSizes.from(photo)
        } ?: emptyList(),
        response = dto.clientResponses?.mapNotNull { response ->
            response?.let { BLGResponse.from(it) }
        } ?: emptyList(),
        feedback = BLGFeedback.from(dto.feedback),
        reviewerType = reviewerType,
    )
}
