/*
 * Converts ReviewPhotoSizeType between the enum and its JSON string form.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ReviewPhotoSizeType

object ReviewPhotoSizeType_ResponseAdapter : Adapter<ReviewPhotoSizeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewPhotoSizeType {
    // The read string must not be null, since !! throws NullPointerException; safeValueOf does the
    // lookup.
    val rawValue = reader.nextString()!!
    return ReviewPhotoSizeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewPhotoSizeType,
  ) {
    // Writes rawValue with no field name, so callers must supply one.
    writer.value(value.rawValue)
  }
}
