/*
 * Writes the two variables of RateChatbotThreadMutation, the input object and the threadId string,
 * into a JSON object the caller has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.RateChatbotThreadMutation
import com.elsavia.apollo.queries.type.adapter.RateChatbotThreadInput_InputAdapter

public object RateChatbotThreadMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: RateChatbotThreadMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields land inside their own nested braces.
    RateChatbotThreadInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
