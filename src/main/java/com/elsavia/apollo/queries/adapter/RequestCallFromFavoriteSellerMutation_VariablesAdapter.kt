/*
 * Serializes the one variable of a RequestCallFromFavoriteSellerMutation. It writes the key
 * "inputRequestCall" and delegates the value to InputRequestCallFavoriteSeller_InputAdapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.RequestCallFromFavoriteSellerMutation
import com.elsavia.apollo.queries.type.adapter.InputRequestCallFavoriteSeller_InputAdapter

object RequestCallFromFavoriteSellerMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RequestCallFromFavoriteSellerMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputRequestCall")
    // obj() wraps the input adapter so that its fields are enclosed in their own JSON object under
    // "inputRequestCall".
    InputRequestCallFavoriteSeller_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.inputRequestCall)

  }
}
