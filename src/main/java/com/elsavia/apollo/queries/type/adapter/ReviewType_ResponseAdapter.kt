/*
 * Maps ReviewType to and from a JSON string; ReviewFeedbackInput_InputAdapter writes reviewType
 * through it.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ReviewType

object ReviewType_ResponseAdapter : Adapter<ReviewType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewType {
    // A JSON null throws at !!, and safeValueOf maps any other string.
    val rawValue = reader.nextString()!!
    return ReviewType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewType,
  ) {
    // Writes rawValue as the value.
    writer.value(value.rawValue)
  }
}
