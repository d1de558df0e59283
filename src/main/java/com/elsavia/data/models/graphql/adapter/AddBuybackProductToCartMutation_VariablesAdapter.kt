/*
 * Writes the buyback mutation's variables as JSON: one entry named inputBuybackCart, whose body
 * InputBuybackCart_InputAdapter produces inside the braces that obj() adds.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddBuybackProductToCartMutation
import com.elsavia.data.models.graphql.type.adapter.InputBuybackCart_InputAdapter

object AddBuybackProductToCartMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: AddBuybackProductToCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputBuybackCart")
    InputBuybackCart_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputBuybackCart)
  }
}
