/*
 * Converts PurchaseReturnability between the enum and its JSON string.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PurchaseReturnability

object PurchaseReturnability_ResponseAdapter : Adapter<PurchaseReturnability> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseReturnability {
    // A JSON null stops at !! with NullPointerException, and non-null strings go to safeValueOf.
    val rawValue = reader.nextString()!!
    return PurchaseReturnability.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseReturnability,
  ) {
    // Serializes the rawValue string with no field name of its own.
    writer.value(value.rawValue)
  }
}
