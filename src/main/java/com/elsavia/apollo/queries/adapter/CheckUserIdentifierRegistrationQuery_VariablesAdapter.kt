/*
 * Writes the query's one variable as the name/value pair inputUserIdentifierRegistration into a
 * JSON object the caller has already opened; the input type's adapter writes the object's
 * contents.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CheckUserIdentifierRegistrationQuery
import com.elsavia.apollo.queries.type.adapter.InputUserIdentifierRegistration_InputAdapter

object CheckUserIdentifierRegistrationQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckUserIdentifierRegistrationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("inputUserIdentifierRegistration")
    InputUserIdentifierRegistration_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputUserIdentifierRegistration)
  }

}
