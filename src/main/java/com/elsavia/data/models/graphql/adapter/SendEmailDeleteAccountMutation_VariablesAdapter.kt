/*
 * Writes the mutation's one variable under the name inputEmailDelete, as a JSON object built by
 * InputSendEmailDeleteAccount_InputAdapter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.SendEmailDeleteAccountMutation
import com.elsavia.data.models.graphql.type.adapter.InputSendEmailDeleteAccount_InputAdapter

object SendEmailDeleteAccountMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SendEmailDeleteAccountMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variable's name precedes its value. The obj() wrapper adds the object's opening and
    // closing around the fields that the input adapter writes.
    writer.name("inputEmailDelete")
    InputSendEmailDeleteAccount_InputAdapter.obj().toJson(writer,
        customScalarAdapters,
        value.inputEmailDelete)
  }
}
