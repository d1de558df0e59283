/*
 * Maps the ProductConditionState enum to and from its JSON string form. fromJson reads a string
 * and hands it to safeValueOf, and toJson writes rawValue.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.ProductConditionState

public object ProductConditionState_ResponseAdapter : Adapter<ProductConditionState> {
  /**
   * The !! throws NullPointerException if nextString yields null, so a JSON null here fails
   * instead of producing a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductConditionState = ProductConditionState.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductConditionState,
  ) {
    writer.value(value.rawValue)
  }
}
