/*
 * Holds a product review for submission and maps it field by field onto the GraphQL InputReview
 * type through toInput.
 */
package elsavia.network.models.inputs

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputReview

data class BLGReviewInput(
    val productId: String,
    val purchaseId: String,
    val customerName: String,
    val customerEmail: String,
    val reviewTitle: String,
    val reviewText: String,
    val photoUrls: List<String>,
    val rating: Int,
    val experienceDate: BLGLocalDate
) {
    fun toInput(): InputReview = InputReview(
        productId = productId,
        purchaseId = purchaseId,
        customerName = customerName,
        customerEmail = customerEmail,
        reviewTitle = reviewTitle,
        reviewText = reviewText,
        photosUrls = Optional.presentIfNotNull(photoUrls),
        rating = rating,
        experienceDate = experienceDate
    )
}
