/*
 * Maps AppleCarePlusServicePaymentMode to and from the JSON string used on the wire, reading
 * through safeValueOf and writing rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.AppleCarePlusServicePaymentMode

object AppleCarePlusServicePaymentMode_ResponseAdapter : Adapter<AppleCarePlusServicePaymentMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppleCarePlusServicePaymentMode {
    // The string is read before any lookup happens; a JSON null fails here at the !! with
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return AppleCarePlusServicePaymentMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppleCarePlusServicePaymentMode,
  ) {
    // Only rawValue is emitted, with no field name, so the caller must already have written the
    // name.
    writer.value(value.rawValue)
  }
}
