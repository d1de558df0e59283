/*
 * Writes the variables of the UpdateProUserAddresses mutation as JSON: one inputUserAddresses
 * entry holding an array, in which each element is written as an object by the input address
 * adapter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateProUserAddressesMutation
import com.elsavia.data.models.graphql.type.adapter.InputUserAddress_InputAdapter

object UpdateProUserAddressesMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateProUserAddressesMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputUserAddresses")
    InputUserAddress_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.inputUserAddresses)
  }
}
