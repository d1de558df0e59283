package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddFidelityToCartMutation
import com.elsavia.data.models.graphql.type.adapter.InputCartFidelity_InputAdapter

object AddFidelityToCartMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: AddFidelityToCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Single variable, written under the exact name the mutation declares; renaming it here alone
    // would break the request.
    writer.name("inputCartFidelity")
    InputCartFidelity_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputCartFidelity)
  }
}
