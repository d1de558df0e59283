/*
 * Converts EstimationState to and from its JSON string using safeValueOf and rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.EstimationState

object EstimationState_ResponseAdapter : Adapter<EstimationState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EstimationState {
    // A JSON null here fails at the !! with NullPointerException.
    val rawValue = reader.nextString()!!
    return EstimationState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EstimationState,
  ) {
    writer.value(value.rawValue)
  }
}
