/*
 * Reads and writes ReviewFeedbackType values as JSON strings; ReviewFeedbackInput_InputAdapter
 * uses it for feedbackType.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ReviewFeedbackType

object ReviewFeedbackType_ResponseAdapter : Adapter<ReviewFeedbackType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewFeedbackType {
    // !! throws on a JSON null, and safeValueOf maps every other string.
    val rawValue = reader.nextString()!!
    return ReviewFeedbackType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewFeedbackType,
  ) {
    // Writes rawValue as a value only, without a field name.
    writer.value(value.rawValue)
  }
}
