/*
 * Writes the variables of GetRelatedBundlesQuery into the JSON request; there is one variable,
 * skuId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetRelatedBundlesQuery

public object GetRelatedBundlesQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetRelatedBundlesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("skuId")
    // The sku id goes out as a JSON string; withDefaultValues is not read.
    StringAdapter.toJson(writer, customScalarAdapters, value.skuId)
  }
}
