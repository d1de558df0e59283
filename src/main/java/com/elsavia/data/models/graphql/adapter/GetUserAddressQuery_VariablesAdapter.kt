/*
 * Writes GetUserAddressQuery's addressId variable as a JSON number.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetUserAddressQuery

public object GetUserAddressQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetUserAddressQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // IntAdapter writes the id unquoted, for example addressId: 42, inside the object the caller
    // has already opened.
    writer.name("addressId")
    IntAdapter.toJson(writer, customScalarAdapters, value.addressId)
  }
}
