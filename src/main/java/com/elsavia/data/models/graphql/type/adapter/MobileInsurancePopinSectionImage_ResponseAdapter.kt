/*
 * Handles MobileInsurancePopinSectionImage as a bare JSON string. Incoming text is resolved with
 * safeValueOf, and outgoing values are written through rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.MobileInsurancePopinSectionImage

public object MobileInsurancePopinSectionImage_ResponseAdapter : Adapter<MobileInsurancePopinSectionImage> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileInsurancePopinSectionImage {
    // The !! turns a null read into a NullPointerException, so null is never returned.
    val rawValue = reader.nextString()!!
    return MobileInsurancePopinSectionImage.safeValueOf(rawValue)
  }

  /**
   * Writes a single string token, the constant's rawValue.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileInsurancePopinSectionImage,
  ) {
    writer.value(value.rawValue)
  }
}
