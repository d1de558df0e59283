/*
 * Maps EstimationState to and from a JSON string: safeValueOf resolves the string read, and
 * rawValue is the string written.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.EstimationState

public object EstimationState_ResponseAdapter : Adapter<EstimationState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EstimationState {
    // A JSON null token throws here through !!, so only non-null values are read.
    val rawValue = reader.nextString()!!
    return EstimationState.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EstimationState,
  ) {
    writer.value(value.rawValue)
  }
}
