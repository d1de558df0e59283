/*
 * Reads and writes PurchaseOriginType values as JSON strings.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PurchaseOriginType

object PurchaseOriginType_ResponseAdapter : Adapter<PurchaseOriginType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOriginType {
    // !! throws NullPointerException for a JSON null, and any other string is turned into a
    // constant by safeValueOf.
    val rawValue = reader.nextString()!!
    return PurchaseOriginType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseOriginType,
  ) {
    // Writes rawValue only, so the caller supplies the field name.
    writer.value(value.rawValue)
  }
}
