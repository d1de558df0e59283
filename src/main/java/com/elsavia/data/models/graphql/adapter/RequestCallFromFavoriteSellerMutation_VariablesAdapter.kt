/*
 * Writes the variables of RequestCallFromFavoriteSellerMutation, which consist of the single
 * inputRequestCall object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.RequestCallFromFavoriteSellerMutation
import com.elsavia.data.models.graphql.type.adapter.InputRequestCallFavoriteSeller_InputAdapter

object RequestCallFromFavoriteSellerMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RequestCallFromFavoriteSellerMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // inputRequestCall is required and not wrapped in Optional, so it is always written, with the
    // input-type adapter serializing the nested object.
    writer.name("inputRequestCall")
    InputRequestCallFavoriteSeller_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputRequestCall)
  }
}
