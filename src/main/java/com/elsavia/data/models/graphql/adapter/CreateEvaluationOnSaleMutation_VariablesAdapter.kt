/*
 * Writes the mutation's two variables into an object the caller has already opened: saleId as a
 * string and inputEvaluation as a nested object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.CreateEvaluationOnSaleMutation
import com.elsavia.data.models.graphql.type.adapter.InputEvaluation_InputAdapter

public object CreateEvaluationOnSaleMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateEvaluationOnSaleMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
    writer.name("inputEvaluation")
    // obj() wraps the input adapter so that inputEvaluation is written as its own JSON object
    // under that name.
    InputEvaluation_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.inputEvaluation)
  }
}
