/*
 * Writes the variables of RateChatbotMessageMutation as three named entries: the input object
 * through its input adapter, then messageId and threadId as strings.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.RateChatbotMessageMutation
import com.elsavia.apollo.queries.type.adapter.RateChatbotMessageInput_InputAdapter

public object RateChatbotMessageMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: RateChatbotMessageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only names and values are written here, so the caller must begin the variables object before
    // calling.
    writer.name("input")
    RateChatbotMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("messageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
