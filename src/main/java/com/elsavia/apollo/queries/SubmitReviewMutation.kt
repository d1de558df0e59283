/*
 * Sends one GraphQL mutation carrying an InputReview and reads back a single Boolean result. The
 * review held by the instance is written by serializeVariables into the variables JSON. The
 * operation text comes from document(), and the response's data object is parsed by adapter() into
 * Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SubmitReviewMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SubmitReviewMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.SubmitReviewMutationSelections
import com.elsavia.apollo.queries.type.InputReview

data class SubmitReviewMutation(
  val review: InputReview,
) : Mutation<SubmitReviewMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this so the generated adapter can read review; how withDefaultValues changes the
    // output is decided in that adapter, not here.
    SubmitReviewMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubmitReviewMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root field data with the schema's Mutation type and attaches the generated selection
   * tree for submitReview.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SubmitReviewMutationSelections.__root).build()

  public data class Data(
    public val submitReview: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "519bdba78b218649937ca4fdbe77d81002b7af7784815a04af07639a1ab1550a"

    public const val OPERATION_NAME: String = "SubmitReview"

    /**
     * The $review name here must match the key the variables adapter writes, since the server
     * binds the argument by that name.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        """mutation SubmitReview(${'$'}review: InputReview!) { submitReview(review: ${'$'}review) }"""
  }
}
