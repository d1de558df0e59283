/*
 * Represents a GraphQL mutation that sends one ReviewFeedbackInput object as the $review variable
 * and receives a single Boolean, feedbackReview. serializeVariables hands the whole input object
 * to the generated variables adapter. adapter() parses the response into Data, and rootField()
 * ties that parsing to selections typed on the schema's Mutation root.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.FeedbackReviewMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.FeedbackReviewMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.FeedbackReviewMutationSelections
import com.elsavia.apollo.queries.type.ReviewFeedbackInput

data class FeedbackReviewMutation(
  val review: ReviewFeedbackInput
) : Mutation<FeedbackReviewMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The input object is written as a whole by the variables adapter; this class never reads its
   * fields itself.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    FeedbackReviewMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = FeedbackReviewMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.elsavia.apollo.queries.type.Mutation.type)
      .selections(FeedbackReviewMutationSelections.__root)
      .build()

  data class Data(
    val feedbackReview: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5780047d11015d0e58e4104e7fcf8353de68796705972ba74a79a62b4798ff1e"

    /**
     * The variable is declared non-null (ReviewFeedbackInput!), which matches the non-nullable
     * review property, so a value must always be supplied.
     */
    val OPERATION_DOCUMENT: String = "mutation FeedbackReview(\$review: ReviewFeedbackInput!) { feedbackReview(review: \$review) }"
    /**
     * The query name
     */
    const val OPERATION_NAME: String = "FeedbackReview"
  }
}
