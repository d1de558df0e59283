/*
 * Handles MobileInsurancePaymentMode as a single JSON string. fromJson looks the text up with
 * safeValueOf, and toJson writes the constant's rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode

public object MobileInsurancePaymentMode_ResponseAdapter : Adapter<MobileInsurancePaymentMode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileInsurancePaymentMode {
    // The !! turns a null from the reader into a NullPointerException instead of passing it on.
    val rawValue = reader.nextString()!!
    return MobileInsurancePaymentMode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileInsurancePaymentMode,
  ) {
    writer.value(value.rawValue)
  }
}
