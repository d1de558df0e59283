/*
 * Serializes the add-item mutation's variables as a single inputCart entry, whose object body
 * comes from InputCart_InputAdapter inside the braces that obj() adds.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddItemToCartMutation
import com.elsavia.data.models.graphql.type.adapter.InputCart_InputAdapter

object AddItemToCartMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: AddItemToCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputCart")
    InputCart_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputCart)
  }
}
