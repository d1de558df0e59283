/*
 * Describes a GraphQL query that fetches the reviews overview for one product id through Apollo's
 * Query interface. The client calls serializeVariables to write productId, sends the operation
 * identified by id(), name() and document(), then decodes the JSON reply with adapter() into Data.
 * rootField() pairs the "data" root of the Query type with the stored selection set for cache and
 * normalization use. Because the class is a data class, two instances with the same productId are
 * equal.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetReviewsOverviewQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetReviewsOverviewQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment
import com.elsavia.data.models.graphql.selections.GetReviewsOverviewQuerySelections

data class GetReviewsOverviewQuery(
  val productId: String,
) : Query<GetReviewsOverviewQuery.Data> {
  /**
   * Returns the fixed hash constant, identical for every productId, since variable values travel
   * separately from the operation.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance so the variables adapter can read productId; withDefaultValues is
    // forwarded unchanged.
    GetReviewsOverviewQuery_VariablesAdapter.serializeVariables(
      writer, this,
      customScalarAdapters, withDefaultValues
    )
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object, filling GetReviewsOverview and its
   * fragment.
   */
  override fun adapter(): Adapter<Data> = GetReviewsOverviewQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetReviewsOverviewQuerySelections.__root)
      .build()

  /**
   * The field is non-null, matching the document's single top-level selection getReviewsOverview.
   */
  data class Data(
    val getReviewsOverview: GetReviewsOverview,
  ) : Query.Data

  /**
   * Holds __typename beside the fragment because the document selects __typename next to the
   * ReviewsOverviewFragment spread.
   */
  data class GetReviewsOverview(
    val __typename: String,
    val reviewsOverviewFragment: ReviewsOverviewFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "e1179f477475770990ed2b79d666cddcb62d4f3767932cbf5f432f38c8ff78dc"

    const val OPERATION_NAME: String = "GetReviewsOverview"

    /**
     * Carries every fragment reached from ReviewsOverviewFragment, through AnyReviewFragment, the
     * tester and client fragments, GenericReviewFragment and reviewFeedbackFragment; edits must
     * stay in step with the selections and response adapter that decode these fields.
     */
    val OPERATION_DOCUMENT: String =
        "query GetReviewsOverview(\$productId: String!) { getReviewsOverview(productId: \$productId) { __typename ...ReviewsOverviewFragment } }  fragment reviewFeedbackFragment on ReviewFeedback { nbNegativeVotes nbPositiveVotes }  fragment GenericReviewFragment on GenericReview { customerName isVerified rating ratingRange reviewTitle reviewText reviewId submissionDate experienceDate clientResponses { response department date name } product { productId productName isAssociatedProduct } photos { sizes { sizeType url } } feedback { __typename ...reviewFeedbackFragment } }  fragment TesterReviewFragment on TesterReview { __typename ...GenericReviewFragment }  fragment ClientReviewFragment on ClientReview { __typename ...GenericReviewFragment }  fragment AnyReviewFragment on AnyReview { __typename ... on TesterReview { __typename ...TesterReviewFragment } ... on ClientReview { __typename ...ClientReviewFragment } }  fragment ReviewsOverviewFragment on ReviewsOverview { reviews { __typename ...AnyReviewFragment } highlightedPhotos { sizes { sizeType url } } }"
  }
}
