/*
 * Writes PostChatbotMessageMutation's single required variable under the key input. It delegates
 * to PostChatbotMessageInput_InputAdapter wrapped in obj(), so the input's fields are enclosed in
 * their own JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.PostChatbotMessageMutation
import com.elsavia.apollo.queries.type.adapter.PostChatbotMessageInput_InputAdapter

public object PostChatbotMessageMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: PostChatbotMessageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    PostChatbotMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
