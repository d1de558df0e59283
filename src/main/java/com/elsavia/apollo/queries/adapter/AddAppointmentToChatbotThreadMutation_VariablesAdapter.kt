/*
 * Writes the mutation's two variables as named fields into the writer in this order: threadId as a
 * string, then input as an object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.AddAppointmentToChatbotThreadMutation
import com.elsavia.apollo.queries.type.adapter.AddAppointmentChatbotThreadInput_InputAdapter

object AddAppointmentToChatbotThreadMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddAppointmentToChatbotThreadMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
    writer.name("input")
    // obj() wraps the input adapter so the AddAppointmentChatbotThreadInput value is written as
    // its own JSON object.
    AddAppointmentChatbotThreadInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
