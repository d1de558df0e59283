/*
 * Writes the query's variables, emitting cartId only when the caller set it, either as a string or
 * as JSON null.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CheckCartFidelityQuery
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.present

object CheckCartFidelityQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CheckCartFidelityQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // An absent Optional writes nothing, so the key is left out. Present(null) still writes an
    // explicit null through the nullable adapter.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cartId as Optional.Present<String?>)
    }
  }
}
