/*
 * Writes the single required rating of a RateChatbotMessageInput as an integer field; reading
 * throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.RateChatbotMessageInput

object RateChatbotMessageInput_InputAdapter : Adapter<RateChatbotMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateChatbotMessageInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RateChatbotMessageInput,
  ) {
    // rating is written on every call, unchanged and without a range check, e.g. 4 becomes
    // "rating":4.
    writer.name("rating")
    IntAdapter.toJson(writer, customScalarAdapters, value.rating)
  }
}
