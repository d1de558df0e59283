/*
 * Converts ProductRecommendationType between the enum and the string used in JSON. Reading runs
 * the next string through safeValueOf, and writing emits the value's rawValue.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.ProductRecommendationType

public object ProductRecommendationType_ResponseAdapter : Adapter<ProductRecommendationType> {
  /**
   * Because of !!, a null from nextString raises NullPointerException before safeValueOf is
   * reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRecommendationType = ProductRecommendationType.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductRecommendationType,
  ) {
    // Only rawValue is written, so a round trip depends on safeValueOf accepting that same string.
    writer.value(value.rawValue)
  }
}
