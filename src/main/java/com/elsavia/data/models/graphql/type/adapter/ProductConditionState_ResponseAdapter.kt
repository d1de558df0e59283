/*
 * Handles ProductConditionState as one JSON string. fromJson looks the text up through
 * safeValueOf, and toJson writes rawValue back.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ProductConditionState

public object ProductConditionState_ResponseAdapter : Adapter<ProductConditionState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductConditionState {
    // The !! throws a NullPointerException on a null string, so the result is never null.
    val rawValue = reader.nextString()!!
    return ProductConditionState.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductConditionState,
  ) {
    writer.value(value.rawValue)
  }
}
