/*
 * Writes the query's variables as JSON: the single inputMultiPromise value goes under its own
 * name, serialized by the input-type adapter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetMultiPromisesQuery
import com.elsavia.data.models.graphql.type.adapter.InputMultiPromise_InputAdapter

object GetMultiPromisesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetMultiPromisesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputMultiPromise")
    // obj() wraps the input adapter so the value is written as a nested JSON object.
    InputMultiPromise_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputMultiPromise)
  }
}
