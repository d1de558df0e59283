/*
 * Serializes the one variable of GetUserAddressesQuery, userType, as a JSON string under that key.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetUserAddressesQuery

object GetUserAddressesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetUserAddressesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Key first, because JsonWriter attaches each value to the name written just before it.
    writer.name("userType")
    StringAdapter.toJson(writer, customScalarAdapters, value.userType)
  }
}
