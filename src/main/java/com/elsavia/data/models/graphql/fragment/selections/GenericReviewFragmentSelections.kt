/*
 * Describes the fields selected for one product review: reviewer and rating values, plus nested
 * client responses, product details, photos and feedback. Scalar fields sit directly in __root.
 * Each object or list field points to a private selection list declared above it. Only feedback
 * goes through a fragment spread, with its fields taken from ReviewFeedbackFragmentSelections. At
 * the top level only reviewId and submissionDate are required, so every other review field may
 * come back null. The private lists must stay above __root because it reads them while it is being
 * initialised.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.ClientResponse
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLID
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductReview
import com.elsavia.data.models.graphql.type.ReviewFeedback
import com.elsavia.data.models.graphql.type.ReviewPhoto
import com.elsavia.data.models.graphql.type.ReviewPhotoDetail
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType

object GenericReviewFragmentSelections {
    /**
     * Every field of a client response is nullable, so an entry that has only some of response,
     * department, date and name still parses.
     */
    private val clientResponses = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "response",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "department",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "date",
            type = com.elsavia.data.models.graphql.type.LocalDate.type
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * productId is the only required field of the reviewed product. A product object without it
     * fails to parse, while productName and isAssociatedProduct may be null.
     */
    private val product = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "productId",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "productName",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "isAssociatedProduct",
            type = GraphQLBoolean.type
        )
        .build()
    )

    /**
     * Each photo size pairs a required ReviewPhotoSizeType value with a required url, so a size
     * entry missing either one fails to parse.
     */
    private val sizes = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "sizeType",
            type = ReviewPhotoSizeType.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * sizes is a nullable list whose entries may also be null. Each non-null entry is read with
     * the sizes selections above.
     */
    private val photos = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "sizes",
            type = ReviewPhotoDetail.type.list()
        )
        .selections(
            selections = GenericReviewFragmentSelections.sizes
        )
        .build()
    )

    /**
     * __typename is requested so it can be matched against the single possible type ReviewFeedback
     * before the fragment's fields are read.
     */
    private val feedback = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "ReviewFeedback",
            possibleTypes = listOf(
                "ReviewFeedback"
            )
        )
        .selections(
            selections = ReviewFeedbackFragmentSelections.__root
        )
        .build()
    )

    /**
     * Type modifiers read inside out. ReviewPhoto.type.notNull().list() is a nullable list of
     * non-null photos, so photos: null is accepted but photos: [null] fails.
     * ClientResponse.type.list() allows both a null list and null entries. reviewId uses the
     * GraphQL ID type rather than String.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "customerName",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "isVerified",
            type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
            name = "rating",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "ratingRange",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "reviewTitle",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "reviewText",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "reviewId",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "submissionDate",
            type = com.elsavia.data.models.graphql.type.LocalDate.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "experienceDate",
            type = com.elsavia.data.models.graphql.type.LocalDate.type
        )
        .build(),
        CompiledField.Builder(
            name = "clientResponses",
            type = ClientResponse.type.list()
        )
        .selections(
            selections = GenericReviewFragmentSelections.clientResponses
        )
        .build(),
        CompiledField.Builder(
            name = "product",
            type = ProductReview.type
        )
        .selections(
            selections = GenericReviewFragmentSelections.product
        )
        .build(),
        CompiledField.Builder(
            name = "photos",
            type = ReviewPhoto.type.notNull().list()
        )
        .selections(
            selections = GenericReviewFragmentSelections.photos
        )
        .build(),
        CompiledField.Builder(
            name = "feedback",
            type = ReviewFeedback.type
        )
        .selections(
            selections = GenericReviewFragmentSelections.feedback
        )
        .build()
    )
}
