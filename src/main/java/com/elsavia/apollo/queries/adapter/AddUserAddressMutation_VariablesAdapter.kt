/*
 * Writes the mutation's variables as one inputUserAddress entry. Its input adapter serializes the
 * value through an unbuffered obj wrapper, which adds the surrounding braces, so the writer must
 * already be inside the enclosing variables object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.AddUserAddressMutation
import com.elsavia.apollo.queries.type.adapter.InputUserAddress_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AddUserAddressMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: AddUserAddressMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("inputUserAddress")
    InputUserAddress_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUserAddress)
  }
}
