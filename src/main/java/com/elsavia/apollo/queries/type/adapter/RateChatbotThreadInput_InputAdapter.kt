/*
 * Writes a RateChatbotThreadInput: rating and recommendation as required integers, then comment
 * only when Present. Reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.RateChatbotThreadInput

object RateChatbotThreadInput_InputAdapter : Adapter<RateChatbotThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateChatbotThreadInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RateChatbotThreadInput,
  ) {
    // Both integers go out unchanged with no range check, and rating precedes recommendation.
    writer.name("rating")
    IntAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("recommendation")
    IntAdapter.toJson(writer, customScalarAdapters, value.recommendation)
    // comment uses the non-null string adapter, so Present("ok") writes "comment":"ok" and Absent
    // leaves just the two integer keys.
    if (value.comment is Optional.Present) {
      writer.name("comment")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
  }
}
