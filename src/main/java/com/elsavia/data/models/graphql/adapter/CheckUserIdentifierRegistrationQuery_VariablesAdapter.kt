/*
 * Writes the query's only variable, the registration input object, each time variables are
 * serialized.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CheckUserIdentifierRegistrationQuery
import com.elsavia.data.models.graphql.type.adapter.InputUserIdentifierRegistration_InputAdapter
import com.apollographql.apollo.api.obj

object CheckUserIdentifierRegistrationQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CheckUserIdentifierRegistrationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // Unlike an Optional variable, this key is written on every call. obj() without buffering
    // wraps the input adapter so the object's braces are written around its fields.
    writer.name("inputUserIdentifierRegistration")
    InputUserIdentifierRegistration_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputUserIdentifierRegistration)
  }
}
