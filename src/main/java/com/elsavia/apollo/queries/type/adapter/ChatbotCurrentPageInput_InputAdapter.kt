/*
 * Writes the chatbot's current-page input, in which the page type goes through the enum adapter
 * and the ids go out as a string array. Both fields are always sent, and fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.elsavia.apollo.queries.type.ChatbotCurrentPageInput

object ChatbotCurrentPageInput_InputAdapter : Adapter<ChatbotCurrentPageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotCurrentPageInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotCurrentPageInput,
  ) {
    writer.name("pageType")
    ChatbotCurrentPageType_ResponseAdapter.toJson(writer, customScalarAdapters, value.pageType)
    // list() writes a JSON array with one string per element, so an empty list becomes []; the
    // elements are not nullable.
    writer.name("pimIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.pimIds)
  }
}
