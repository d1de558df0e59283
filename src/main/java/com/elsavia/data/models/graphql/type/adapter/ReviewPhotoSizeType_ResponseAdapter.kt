/*
 * Reads and writes ReviewPhotoSizeType as a bare JSON string, resolving input via safeValueOf and
 * writing rawValue on output.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType

public object ReviewPhotoSizeType_ResponseAdapter : Adapter<ReviewPhotoSizeType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReviewPhotoSizeType {
    // The !! turns a null string into a NullPointerException, so a non-null constant is always
    // returned.
    val rawValue = reader.nextString()!!
    return ReviewPhotoSizeType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewPhotoSizeType,
  ) {
    writer.value(value.rawValue)
  }
}
