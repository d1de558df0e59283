/*
 * Serializes the one variable of GetFavoriteSellerQuery, staffId, into the JSON variables object
 * as a string.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetFavoriteSellerQuery

object GetFavoriteSellerQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetFavoriteSellerQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The staffId key is written on every call, and StringAdapter requires a non-null String for
    // its value.
    writer.name("staffId")
    StringAdapter.toJson(writer, customScalarAdapters, value.staffId)
  }
}
