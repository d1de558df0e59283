/*
 * Serializes the merchantSaleId variable of GetThreadsByIdQuery as one string entry.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetThreadsByIdQuery

public object GetThreadsByIdQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetThreadsByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key comes first, then the value through StringAdapter; withDefaultValues is accepted but
    // does not change what is written.
    writer.name("merchantSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantSaleId)
  }
}
