/*
 * Writes the variables of GetFavoriteSellerInformationsQuery into the JSON request; there is one
 * variable, staffId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetFavoriteSellerInformationsQuery

public object GetFavoriteSellerInformationsQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetFavoriteSellerInformationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("staffId")
    // The staff id goes out as a JSON string through the built-in string adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.staffId)
  }
}
