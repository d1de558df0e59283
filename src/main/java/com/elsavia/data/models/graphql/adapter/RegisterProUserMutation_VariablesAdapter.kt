/*
 * Writes the variables of RegisterProUserMutation, which consist of the one inputUserPro object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.RegisterProUserMutation
import com.elsavia.data.models.graphql.type.adapter.InputUserPro_InputAdapter

object RegisterProUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RegisterProUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // inputUserPro is required and always written, with its contents serialized by the
    // InputUserPro input adapter.
    writer.name("inputUserPro")
    InputUserPro_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUserPro)
  }
}
