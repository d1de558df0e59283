/*
 * Writes the updateUserPro mutation's single variable, inputUserPro, as a JSON object built by the
 * pro user input adapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateProUserMutation
import com.elsavia.apollo.queries.type.adapter.InputUserPro_InputAdapter

object UpdateProUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateProUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputUserPro")
    // obj() puts braces around the fields the input adapter writes.
    InputUserPro_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUserPro)
  }
}
