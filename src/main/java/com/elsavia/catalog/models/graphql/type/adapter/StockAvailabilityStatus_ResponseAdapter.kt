/*
 * Converts StockAvailabilityStatus values to and from JSON strings, reading them through
 * safeValueOf and writing each value's rawValue.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus

object StockAvailabilityStatus_ResponseAdapter : Adapter<StockAvailabilityStatus> {
  /**
   * A JSON null reaches the !! operator and throws NullPointerException instead of mapping to a
   * value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StockAvailabilityStatus =
      StockAvailabilityStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StockAvailabilityStatus,
  ) {
    writer.value(value.rawValue)
  }
}
