/*
 * Reads and writes FilterPurchaseStatus as a JSON string and leaves name resolution to
 * safeValueOf.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.FilterPurchaseStatus

object FilterPurchaseStatus_ResponseAdapter : Adapter<FilterPurchaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterPurchaseStatus {
    // The !! throws NullPointerException when the token is a JSON null.
    val rawValue = reader.nextString()!!
    return FilterPurchaseStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterPurchaseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
