/*
 * Serializes the one variable of GetThreadsByIdQuery as the JSON entry merchantSaleId with a
 * string value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetThreadsByIdQuery

object GetThreadsByIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetThreadsByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key is written first because JsonWriter pairs each value with the preceding name.
    writer.name("merchantSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantSaleId)
  }
}
