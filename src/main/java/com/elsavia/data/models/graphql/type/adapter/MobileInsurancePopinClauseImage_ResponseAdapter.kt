/*
 * Reads and writes MobileInsurancePopinClauseImage as a plain JSON string. Parsing resolves the
 * text via safeValueOf, and serializing emits rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClauseImage

public object MobileInsurancePopinClauseImage_ResponseAdapter : Adapter<MobileInsurancePopinClauseImage> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileInsurancePopinClauseImage {
    // The non-null assertion rejects a null string before it reaches safeValueOf.
    val rawValue = reader.nextString()!!
    return MobileInsurancePopinClauseImage.safeValueOf(rawValue)
  }

  /**
   * Only the rawValue string is written, with no object or array around it.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileInsurancePopinClauseImage,
  ) {
    writer.value(value.rawValue)
  }
}
