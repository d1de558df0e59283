/*
 * Runs review operations against a GraphQL backend through an Apollo client. Each method builds a
 * generated query or mutation from its arguments and runs it inside executeApolloQuery. It then
 * turns the response data into a domain value with mapCatching on the returned BLGResult. The
 * methods share only the injected client and keep no state of their own, so they can be called in
 * any order.
 */
package elsavia.network.repositories.implementation

import elsavia.core.asAnonymous
import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.inputs.BLGBase64FileInput
import elsavia.network.models.inputs.BLGReviewInput
import elsavia.network.models.reviews.BLGProductReviewsOverview
import elsavia.network.models.reviews.BLGReviewFeedbackType
import elsavia.network.models.reviews.BLGReviewType
import elsavia.network.models.search.BLGProductReview
import elsavia.network.models.search.BLGReviewSortType
import elsavia.network.repositories.interfaces.IReviewsRepository
import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.FeedbackReviewMutation
import com.elsavia.apollo.queries.GetReviewsOverviewQuery
import com.elsavia.apollo.queries.GetReviewsQuery
import com.elsavia.apollo.queries.SubmitReviewMutation
import com.elsavia.apollo.queries.UploadReviewPhotoMutation
import com.elsavia.apollo.queries.type.ReviewFeedbackInput
import com.elsavia.apollo.queries.type.ReviewFilter

/**
 * The Apollo client comes from the caller and is the only field; every call goes through it.
 */
internal class ReviewsRepository(
    private val apolloClient: ApolloClient
) : IReviewsRepository {
    /**
     * The photo is converted with toInput before sending, and the result is just the photoUrl
     * field of the upload response.
     */
    override suspend fun uploadReviewPhoto(base64Photo: BLGBase64FileInput): BLGResult<String> {
        return executeApolloQuery { apolloClient.mutation(UploadReviewPhotoMutation(base64Photo.toInput())).execute() }
            .mapCatching { it.uploadReviewPhoto.photoUrl }
    }

    /**
     * The boolean in the result is the submitReview field of the response, passed on unchanged.
     */
    override suspend fun submitReview(review: BLGReviewInput): BLGResult<Boolean> {
        return executeApolloQuery { apolloClient.mutation(SubmitReviewMutation(review.toInput())).execute() }
            .mapCatching { it.submitReview }
    }

    /**
     * Both enums are converted with toInputType and wrapped, together with the review id, in a
     * single ReviewFeedbackInput. The result is the feedbackReview flag from the response.
     */
    override suspend fun evaluateReview(
        reviewId: String,
        reviewType: BLGReviewType,
        feedbackType: BLGReviewFeedbackType
    ): BLGResult<Boolean> {
        return executeApolloQuery {
            apolloClient.mutation(
                FeedbackReviewMutation(
                    ReviewFeedbackInput(
                        reviewId = reviewId,
                        reviewType = reviewType.toInputType(),
                        feedbackType = feedbackType.toInputType()
                    )
                )
            ).execute()
        }.mapCatching { it.feedbackReview }
    }

    override suspend fun getReviews(
        productId: String,
        sortType: BLGReviewSortType,
        from: Int,
        to: Int
    ): BLGResult<List<BLGProductReview>> {
        // Reviews for which BLGProductReview.from returns null are dropped, so the list can be
        // shorter than requested. The from and to values go into the filter as is.
        return executeApolloQuery {
            // The reviews query is sent as an anonymous call
            apolloClient.query(
                GetReviewsQuery(
                    ReviewFilter(
                        productId = productId,
                        sortType = sortType.toReviewSortType(),
                        from = from,
                        to = to
                    )
                )
            ).asAnonymous().execute()
        }.mapCatching { it.getReviews.mapNotNull { review -> BLGProductReview.from(review.anyReviewFragment) } }
    }

    /**
     * Unlike getReviews, this query is executed without asAnonymous.
     */
    override suspend fun getReviewsOverview(productId: String): BLGResult<BLGProductReviewsOverview> {
        return executeApolloQuery {
            apolloClient.query(GetReviewsOverviewQuery(productId)).execute()
        }.mapCatching { BLGProductReviewsOverview.from(it.getReviewsOverview.reviewsOverviewFragment) }
    }
}
