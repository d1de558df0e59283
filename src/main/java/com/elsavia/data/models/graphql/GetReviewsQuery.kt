/*
 * Describes a GraphQL query that returns a list of reviews chosen by a ReviewFilter input, through
 * Apollo's Query interface. serializeVariables writes the filter through the variables adapter,
 * the operation is identified by id(), name() and document(), and adapter() decodes the reply into
 * Data as one GetReview per list element. rootField() links the "data" root of the Query type to
 * the stored selections. Equality follows the reviewFilter value because the class is a data
 * class.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetReviewsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetReviewsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.AnyReviewFragment
import com.elsavia.data.models.graphql.selections.GetReviewsQuerySelections
import com.elsavia.data.models.graphql.type.ReviewFilter

data class GetReviewsQuery(
  val reviewFilter: ReviewFilter,
) : Query<GetReviewsQuery.Data> {
  /**
   * Same hash for any filter; the filter is sent as a variable, not inside the operation text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter reads reviewFilter from this instance and writes it as the
    // $reviewFilter input object.
    GetReviewsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues
    )
  }

  /**
   * The response adapter builds the list element by element, each wrapping an AnyReviewFragment.
   */
  override fun adapter(): Adapter<Data> = GetReviewsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetReviewsQuerySelections.__root)
      .build()

  /**
   * Non-null list; an empty JSON array gives an empty list rather than null.
   */
  data class Data(
    val getReviews: List<GetReview>,
  ) : Query.Data

  /**
   * __typename is kept because AnyReviewFragment branches on it to pick the tester or client
   * review shape.
   */
  data class GetReview(
    val __typename: String,
    val anyReviewFragment: AnyReviewFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "5ee02efb16238616bc896cc8a3fd9f1ce486e82d8f6e82645be6d9041c61f79c"

    const val OPERATION_NAME: String = "GetReviews"

    /**
     * Same fragment chain as the overview query minus ReviewsOverviewFragment; the root selection
     * spreads AnyReviewFragment directly on each review.
     */
    val OPERATION_DOCUMENT: String =
        "query GetReviews(\$reviewFilter: ReviewFilter!) { getReviews(reviewFilter: \$reviewFilter) { __typename ...AnyReviewFragment } }  fragment reviewFeedbackFragment on ReviewFeedback { nbNegativeVotes nbPositiveVotes }  fragment GenericReviewFragment on GenericReview { customerName isVerified rating ratingRange reviewTitle reviewText reviewId submissionDate experienceDate clientResponses { response department date name } product { productId productName isAssociatedProduct } photos { sizes { sizeType url } } feedback { __typename ...reviewFeedbackFragment } }  fragment TesterReviewFragment on TesterReview { __typename ...GenericReviewFragment }  fragment ClientReviewFragment on ClientReview { __typename ...GenericReviewFragment }  fragment AnyReviewFragment on AnyReview { __typename ... on TesterReview { __typename ...TesterReviewFragment } ... on ClientReview { __typename ...ClientReviewFragment } }"
  }
}
