/*
 * Writes the delete-account mutation's variables as a single "inputEmailDelete" entry, whose value
 * comes from that input type's adapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SendEmailDeleteAccountMutation
import com.elsavia.apollo.queries.type.adapter.InputSendEmailDeleteAccount_InputAdapter

object SendEmailDeleteAccountMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SendEmailDeleteAccountMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // obj() wraps the input adapter so that its fields go into their own nested JSON object after
    // this name.
    writer.name("inputEmailDelete")
    InputSendEmailDeleteAccount_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputEmailDelete)
  }
}
