/*
 * Reads and writes PriceType as a JSON string, resolving text with safeValueOf and writing the
 * constant's rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.PriceType

public object PriceType_ResponseAdapter : Adapter<PriceType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PriceType {
    // The non-null assertion makes a null string throw before the lookup happens.
    val rawValue = reader.nextString()!!
    return PriceType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceType,
  ) {
    writer.value(value.rawValue)
  }
}
