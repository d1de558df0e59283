/*
 * Serializes the userType variable of GetUserAddressesQuery as a single string entry.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetUserAddressesQuery

public object GetUserAddressesQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetUserAddressesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The value is written as a JSON string through StringAdapter, with no check on its content.
    writer.name("userType")
    StringAdapter.toJson(writer, customScalarAdapters, value.userType)
  }
}
