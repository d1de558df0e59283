/*
 * Writes the chatbot-thread mutation's variables into a JSON object the caller has already opened:
 * threadId as a string, followed by input as a nested object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateUserConsentChatbotThreadMutation
import com.elsavia.apollo.queries.type.adapter.UpdateUserConsentsChatbotThreadInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateUserConsentChatbotThreadMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserConsentChatbotThreadMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)

    writer.name("input")
    // obj() writes the consent input as a JSON object under the name "input" emitted just above.
    UpdateUserConsentsChatbotThreadInput_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.input)
  }
}
