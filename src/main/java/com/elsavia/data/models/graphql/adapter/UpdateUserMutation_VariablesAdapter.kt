/*
 * Writes the mutation's variables as JSON: one entry named "inputUpdateUser", whose object content
 * the InputUser input adapter produces from the mutation's inputUpdateUser value.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateUserMutation
import com.elsavia.data.models.graphql.type.adapter.InputUser_InputAdapter

object UpdateUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputUpdateUser")
    InputUser_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUpdateUser)
  }
}
