/*
 * Writes the variables of a RegisterProUserMutation into a JSON object that the caller has already
 * begun. It emits one key, "inputUserPro". Its value comes from InputUserPro_InputAdapter, wrapped
 * by obj() so that the nested input is written as its own JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.RegisterProUserMutation
import com.elsavia.apollo.queries.type.adapter.InputUserPro_InputAdapter

object RegisterProUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RegisterProUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The variable name here is the key the server matches against the operation's declared
    // variables, so it must stay exactly "inputUserPro".
    writer.name("inputUserPro")
    InputUserPro_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.inputUserPro)

  }
}
