/*
 * Writes AnswerMkpRatingFormMutation's variables as two fields in this order: purchaseId as a
 * plain JSON string, then evaluation as a nested object from the generated input adapter.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.AnswerMkpRatingFormMutation
import com.elsavia.catalog.models.graphql.type.adapter.InputEvaluation_InputAdapter

object AnswerMkpRatingFormMutation_VariablesAdapter : Adapter<AnswerMkpRatingFormMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerMkpRatingFormMutation {
    // Reading variables back is not supported and throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnswerMkpRatingFormMutation,
  ) {
    writer.name("purchaseId")
    // StringAdapter takes a non-null string, so purchaseId is always present in the output.
    StringAdapter.toJson(writer, customScalarAdapters, value.purchaseId)

    writer.name("evaluation")
    // obj() adds the object braces around the fields the input adapter writes.
    InputEvaluation_InputAdapter.obj().toJson(writer, customScalarAdapters, value.evaluation)
  }
}
