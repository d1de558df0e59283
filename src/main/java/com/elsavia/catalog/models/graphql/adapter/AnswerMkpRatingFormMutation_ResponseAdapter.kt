/*
 * Converts the createEvaluationOnSale mutation result, a single string, between JSON and
 * AnswerMkpRatingFormMutation.Data through Apollo's Adapter interface. There is no nested object,
 * so StringAdapter reads and writes the value directly.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.AnswerMkpRatingFormMutation

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "RemoveExplicitTypeArguments",
  "FunctionName",
  "JoinDeclarationAndAssignment",
  "LocalVariableName"
)
object AnswerMkpRatingFormMutation_ResponseAdapter {
  object Data : Adapter<AnswerMkpRatingFormMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createEvaluationOnSale")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerMkpRatingFormMutation.Data {
      var createEvaluationOnSale: String? = null

      // Loops until selectName returns something other than 0. A repeated key overwrites the
      // earlier string.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createEvaluationOnSale = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Fails with a NullPointerException when createEvaluationOnSale was missing from the
      // response.
      return AnswerMkpRatingFormMutation.Data(
        createEvaluationOnSale = createEvaluationOnSale!!
      )
    }

    /**
     * Writes into an object that the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerMkpRatingFormMutation.Data) {
      writer.name("createEvaluationOnSale")
      StringAdapter.toJson(writer, customScalarAdapters, value.createEvaluationOnSale)
    }
  }
}
