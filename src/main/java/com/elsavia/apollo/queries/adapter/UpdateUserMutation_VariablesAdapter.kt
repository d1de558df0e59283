/*
 * Writes the update-user mutation's variables as one entry, inputUpdateUser, whose InputUser value
 * is serialized by InputUser_InputAdapter inside an object wrapper.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateUserMutation
import com.elsavia.apollo.queries.type.adapter.InputUser_InputAdapter

// THIS FILE IS ONLY USED FOR VARIABLES SERIALIZATION

object UpdateUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only a name and value are written, so the caller must already have opened the enclosing
    // variables object.
    writer.name("inputUpdateUser")
    InputUser_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUpdateUser)
  }
}
