/*
 * Serializes the query's variables: the input property goes under the JSON name "input", and
 * InputUserPro_InputAdapter writes its object. The caller must already have begun the enclosing
 * JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CheckUserProRegistrationQuery
import com.elsavia.apollo.queries.type.adapter.InputUserPro_InputAdapter

object CheckUserProRegistrationQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckUserProRegistrationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    InputUserPro_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

}
