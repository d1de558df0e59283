/*
 * Converts ProductRecommendationType between the enum and its JSON string. safeValueOf resolves
 * incoming text, and rawValue is what gets written out.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ProductRecommendationType

public object ProductRecommendationType_ResponseAdapter : Adapter<ProductRecommendationType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductRecommendationType {
    // The !! makes a null string throw here, so every returned value is a non-null constant.
    val rawValue = reader.nextString()!!
    return ProductRecommendationType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductRecommendationType,
  ) {
    writer.value(value.rawValue)
  }
}
