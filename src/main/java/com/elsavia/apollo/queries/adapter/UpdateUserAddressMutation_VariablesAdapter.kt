/*
 * Writes the address mutation's only variable, inputUpdateUserAddress, as a nested JSON object
 * built by the address input-type adapter, into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateUserAddressMutation
import com.elsavia.apollo.queries.type.adapter.InputUserAddress_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateUserAddressMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserAddressMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputUpdateUserAddress")
    // obj() makes the value appear as a JSON object under the name written just before it.
    InputUserAddress_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.inputUpdateUserAddress)
  }
}
