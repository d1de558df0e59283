/*
 * Serializes the one variable of DeleteUserAddressMutation, addressId, written as a JSON number
 * rather than a string.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.DeleteUserAddressMutation

object DeleteUserAddressMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteUserAddressMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("addressId")
    // IntAdapter takes a non-null Int, so addressId is written on every call.
    IntAdapter.toJson(writer, customScalarAdapters, value.addressId)
  }
}
