/*
 * Writes the single inputUserAddresses variable as a JSON array, serializing each address with the
 * user address input adapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateProUserAddressesMutation
import com.elsavia.apollo.queries.type.adapter.InputUserAddress_InputAdapter

object UpdateProUserAddressesMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateProUserAddressesMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputUserAddresses")
    // list() writes the array brackets and runs the object adapter once per element, so an empty
    // list is written as [].
    InputUserAddress_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.inputUserAddresses)
  }
}
