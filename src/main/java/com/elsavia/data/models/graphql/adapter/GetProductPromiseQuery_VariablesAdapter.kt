/*
 * Writes the GetProductPromise query's variables as a single inputPromise entry, written on every
 * call and serialized as an object by the input adapter with buffering turned off.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetProductPromiseQuery
import com.elsavia.data.models.graphql.type.adapter.InputPromise_InputAdapter

object GetProductPromiseQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetProductPromiseQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean
  )   {
    writer.name("inputPromise")
    InputPromise_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.inputPromise)
  }
}
