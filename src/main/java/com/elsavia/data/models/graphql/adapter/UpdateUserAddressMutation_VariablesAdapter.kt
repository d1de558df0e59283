/*
 * Writes the inputUpdateUserAddress variable of UpdateUserAddressMutation as one JSON object
 * through the input address adapter. This differs from the pro addresses mutation, which sends an
 * array of such objects.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateUserAddressMutation
import com.elsavia.data.models.graphql.type.adapter.InputUserAddress_InputAdapter

object UpdateUserAddressMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserAddressMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputUpdateUserAddress")
    InputUserAddress_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUpdateUserAddress)
  }
}
