package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Badges
import com.elsavia.catalog.models.graphql.type.BazaarVoiceReview
import com.elsavia.catalog.models.graphql.type.ClientResponse
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.Review

/**
 * A list of possible selections for the FetchReviewsQuery operation.
 */
object FetchReviewsQuerySelections {
    /**
     * A list of possible selections for the `badges` field, which is part of the `Review` type.
     */
    private val __badges = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "hasPhotos",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "verifiedPurchase",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * A list of possible selections for the `clientResponse` field, which is part of the `Review` type.
     */
    private val __clientResponse = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "date",
            type = LocalDate.type
        ).build(),
        CompiledField.Builder(
            name = "department",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "response",
            type = GraphQLString.type
        ).build()
    )

    /**
     * A list of possible selections for the `reviews` field, which is part of the `BazaarVoiceReview` type.
     */
    private val __reviews = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "badges",
            type = Badges.type
        ).selections(__badges).build(),
        CompiledField.Builder(
            name = "clientResponse",
            type = ClientResponse.type
        ).selections(__clientResponse).build(),
        CompiledField.Builder(
            name = "experienceTime",
            type = LocalDate.type
        ).build(),
        CompiledField.Builder(
            name = "isAssociatedProduct",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "photos",
            type = GraphQLString.type.notNull()
                .list()
                .notNull()
        ).build(),
        CompiledField.Builder(
            name = "productId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "productName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "productUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "rating",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "ratingRange",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "reviewText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "submissionTime",
            type = LocalDate.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "userNickname",
            type = GraphQLString.type
        ).build()
    )

    /**
     * A list of possible selections for the `findReviews` field, which is part of the `Query` type.
     */
    private val __findReviews = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "limit",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offset",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalResults",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "reviews",
            type = Review.type.notNull()
                .list()
                .notNull()
        ).selections(__reviews).build()
    )

    /**
     * A list of possible top level fields for the FetchReviewsQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "findReviews",
            type = BazaarVoiceReview.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "reviewsInput",
                    value = CompiledVariable("input")
                )
            )
        ).selections(__findReviews).build()
    )
}
