/*
 * Writes the variables of FindProductsByIdsQuery into the JSON request; there is one variable,
 * productIds.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.elsavia.data.models.graphql.FindProductsByIdsQuery

public object FindProductsByIdsQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: FindProductsByIdsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("productIds")
    // The product ids go out as a JSON array of strings through list(), which is empty for an
    // empty list.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.productIds)
  }
}
