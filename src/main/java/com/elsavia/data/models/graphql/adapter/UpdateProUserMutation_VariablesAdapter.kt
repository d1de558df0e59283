/*
 * Writes the single inputUserPro variable of UpdateProUserMutation as one JSON object, using the
 * input adapter for that type wrapped by obj().
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateProUserMutation
import com.elsavia.data.models.graphql.type.adapter.InputUserPro_InputAdapter

object UpdateProUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateProUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputUserPro")
    InputUserPro_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUserPro)
  }
}
