/*
 * Describes the GetReviewsOverview GraphQL operation for one product to the Apollo Kotlin runtime.
 * productId is the only variable: serializeVariables hands this instance to the variables adapter,
 * which writes it into the request. adapter parses the reply into Data, and rootField exposes the
 * compiled selections. The reply holds a single overview, whose reviews and highlighted photos are
 * read through ReviewsOverviewFragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetReviewsOverviewQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetReviewsOverviewQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.ReviewsOverviewFragment
import com.elsavia.apollo.queries.selections.GetReviewsOverviewQuerySelections

/**
 * As a data class, equality and hashCode are generated from productId. Two queries for different
 * products are therefore distinct values, while two for the same product are equal.
 */
data class GetReviewsOverviewQuery(
  val productId: String,
) : Query<GetReviewsOverviewQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetReviewsOverviewQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This instance is passed so the adapter can read productId, and withDefaultValues is
    // forwarded unchanged.
    GetReviewsOverviewQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.elsavia.apollo.queries.type.Query.type)
      .selections(GetReviewsOverviewQuerySelections.__root)
      .build()

  data class Data(
    val getReviewsOverview: GetReviewsOverview,
  ) : Query.Data

  data class GetReviewsOverview(
    val __typename: String,
    val reviewsOverviewFragment: ReviewsOverviewFragment,
  )

  companion object {
    const val OPERATION_ID: String = "e1179f477475770990ed2b79d666cddcb62d4f3767932cbf5f432f38c8ff78dc"

    /**
     * Each ${'$'} produces a literal dollar sign, since a bare $productId would be a Kotlin string
     * template. The text that is sent therefore declares the variable as $productId with type
     * String!.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetReviewsOverview(${'$'}productId: String!) { getReviewsOverview(productId: ${'$'}productId) { __typename ...ReviewsOverviewFragment } }  fragment reviewFeedbackFragment on ReviewFeedback { nbNegativeVotes nbPositiveVotes }  fragment GenericReviewFragment on GenericReview { customerName isVerified rating ratingRange reviewTitle reviewText reviewId submissionDate experienceDate clientResponses { response department date name } product { productId productName isAssociatedProduct } photos { sizes { sizeType url } } feedback { __typename ...reviewFeedbackFragment } }  fragment TesterReviewFragment on TesterReview { __typename ...GenericReviewFragment }  fragment ClientReviewFragment on ClientReview { __typename ...GenericReviewFragment }  fragment AnyReviewFragment on AnyReview { __typename ... on TesterReview { __typename ...TesterReviewFragment } ... on ClientReview { __typename ...ClientReviewFragment } }  fragment ReviewsOverviewFragment on ReviewsOverview { reviews { __typename ...AnyReviewFragment } highlightedPhotos { sizes { sizeType url } } }"

    const val OPERATION_NAME: String = "GetReviewsOverview"
  }
}
