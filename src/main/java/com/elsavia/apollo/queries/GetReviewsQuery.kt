/*
 * Defines a GraphQL query for the Apollo client that fetches the reviews matching one
 * ReviewFilter. The client writes the filter through serializeVariables, sends the operation text
 * or its id, and parses the JSON reply with adapter() into Data. Data holds a list of GetReview
 * entries, and each entry's fields are read through AnyReviewFragment. rootField() describes the
 * same selections as a compiled tree rooted at the schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetReviewsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetReviewsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.AnyReviewFragment
import com.elsavia.apollo.queries.selections.GetReviewsQuerySelections
import com.elsavia.apollo.queries.type.ReviewFilter

/**
 * As a data class, its equality and hash depend only on reviewFilter, so two queries built with
 * equal filters compare equal.
 */
data class GetReviewsQuery(
  val reviewFilter: ReviewFilter
) : Query<GetReviewsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The generated variables adapter writes the reviewFilter variable; the withDefaultValues flag
    // is passed through unchanged.
    GetReviewsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetReviewsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema Query type; its selections must match
    // OPERATION_DOCUMENT so that parsed and cached fields line up.
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
      ).selections(GetReviewsQuerySelections.__root).build()}

  /**
   * __typename holds the concrete review type from the reply, and the shared review fields are
   * reached through anyReviewFragment.
   */
  data class GetReview(
    val __typename: kotlin.String,
    val anyReviewFragment: AnyReviewFragment
  )

  data class Data(
    val getReviews: List<GetReview>
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "5ee02efb16238616bc896cc8a3fd9f1ce486e82d8f6e82645be6d9041c61f79c"

    const val OPERATION_NAME: String = "GetReviews"

    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $reviewFilter would be read
     * as a Kotlin string template. Both concrete branches of AnyReviewFragment spread
     * GenericReviewFragment, so either review type yields the same generic fields.
     */
    val OPERATION_DOCUMENT: String = "query GetReviews(${'$'}reviewFilter: ReviewFilter!) {" +
        " getReviews(reviewFilter: ${'$'}reviewFilter) { __typename ...AnyReviewFragment } } " +
        " fragment reviewFeedbackFragment on ReviewFeedback { nbNegativeVotes nbPositiveVotes } " +
        " fragment GenericReviewFragment on GenericReview { customerName isVerified rating" +
        " ratingRange reviewTitle reviewText reviewId submissionDate experienceDate" +
        " clientResponses { response department date name } product { productId productName" +
        " isAssociatedProduct } photos { sizes { sizeType url } } feedback {" +
        " __typename ...reviewFeedbackFragment } } " +
        " fragment TesterReviewFragment on TesterReview { __typename ...GenericReviewFragment } " +
        " fragment ClientReviewFragment on ClientReview { __typename ...GenericReviewFragment } " +
        " fragment AnyReviewFragment on AnyReview { __typename ... on TesterReview {" +
        " __typename ...TesterReviewFragment } ... on ClientReview { __typename" +
        " ...ClientReviewFragment } }"
  }
}
