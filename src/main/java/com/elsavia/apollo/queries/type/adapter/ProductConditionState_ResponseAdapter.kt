/*
 * Converts ProductConditionState between the enum and its JSON string.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ProductConditionState

object ProductConditionState_ResponseAdapter : Adapter<ProductConditionState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductConditionState {
    // A JSON null is not accepted: !! throws NullPointerException before any mapping, and non-null
    // strings go to safeValueOf.
    val rawValue = reader.nextString()!!
    return ProductConditionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductConditionState,
  ) {
    // Writes rawValue as a value only, after whatever name the caller has written.
    writer.value(value.rawValue)
  }
}
