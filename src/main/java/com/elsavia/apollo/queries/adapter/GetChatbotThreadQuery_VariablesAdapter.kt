/*
 * Writes the only variable of GetChatbotThreadQuery as the JSON entry threadId with a string
 * value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetChatbotThreadQuery

object GetChatbotThreadQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetChatbotThreadQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Name first, because JsonWriter pairs each value with the name written just before it.
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
