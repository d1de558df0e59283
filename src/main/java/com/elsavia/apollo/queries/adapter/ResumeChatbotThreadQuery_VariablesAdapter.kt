/*
 * Serializes the one variable of ResumeChatbotThreadQuery, threadId, as a JSON string under that
 * key.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.ResumeChatbotThreadQuery

object ResumeChatbotThreadQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ResumeChatbotThreadQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // StringAdapter requires a non-null String, so threadId is written on every call.
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
