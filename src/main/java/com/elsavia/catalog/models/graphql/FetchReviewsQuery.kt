/*
 * Describes a GraphQL query that fetches product reviews for one ReviewsInput, run through the
 * Apollo runtime. The runtime takes id, document and name to build the request and calls
 * serializeVariables to write the input variable. It then uses adapter to decode the JSON response
 * into the nested Data, FindReviews, Review, Badges and ClientResponse classes. rootField
 * describes the same selection set, starting from the Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchReviewsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchReviewsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.FetchReviewsQuerySelections
import com.elsavia.catalog.models.graphql.type.ReviewsInput
import org.threeten.bp.LocalDate

data class FetchReviewsQuery(
    val input: ReviewsInput
) : Query<FetchReviewsQuery.Data> {
    companion object {
        /**
         * id() returns this fixed string, which Apollo can send in place of the full document when
         * persisted queries are in use.
         */
        const val OPERATION_ID: String = "d68d20615c83f0840f4693e55709f67feb65c282db5e6b325bd1db4becf3c221"

        /**
         * The document declares $input as non-null, so input must always be set, and the fields it
         * selects must match those the response adapter reads.
         */
        const val OPERATION_DOCUMENT: String =
                "query fetchReviews(\$input: ReviewsInput!) { findReviews(reviewsInput: \$input) { limit offset totalResults " +
                "reviews { badges { hasPhotos verifiedPurchase } clientResponse { date department name response } experienceTime isAssociatedProduct " +
                "photos productId productName productUrl rating ratingRange reviewText submissionTime title userNickname } } }"

        const val OPERATION_NAME: String = "fetchReviews"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the Data adapter so that it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = FetchReviewsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FetchReviewsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        // The root field is named "data" with the Query type, and FetchReviewsQuerySelections.root
        // supplies the fields below it.
        val builder = CompiledField.Builder("data", com.elsavia.catalog.models.graphql.type.Query.type)
                .selections(FetchReviewsQuerySelections.root)
        return builder.build()
    }

    /**
     * findReviews is nullable, so a null result decodes to Data(null) rather than failing.
     */
    data class Data(
        val findReviews: FindReviews?
    ) : Query.Data

    data class FindReviews(
        val limit: Int,
        val offset: Int,
        val totalResults: Int,
        val reviews: List<Review>
    )

    /**
     * Only isAssociatedProduct, photos, productId, submissionTime and title are non-null. The
     * LocalDate fields need a matching adapter in customScalarAdapters to decode.
     */
    data class Review(
        val badges: Badges?,
        val clientResponse: ClientResponse?,
        val experienceTime: LocalDate?,
        val isAssociatedProduct: Boolean,
        val photos: List<String>,
        val productId: String,
        val productName: String?,
        val productUrl: String?,
        val rating: Int?,
        val ratingRange: Int?,
        val reviewText: String?,
        val submissionTime: LocalDate,
        val title: String,
        val userNickname: String?
    )

    data class Badges(
        val hasPhotos: Boolean?,
        val verifiedPurchase: Boolean?
    )

    data class ClientResponse(
        val date: LocalDate?,
        val department: String?,
        val name: String?,
        val response: String?
    )
}
