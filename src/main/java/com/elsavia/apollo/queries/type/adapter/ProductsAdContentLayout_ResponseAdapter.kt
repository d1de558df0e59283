/*
 * Reads and writes ProductsAdContentLayout values as JSON strings.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ProductsAdContentLayout

object ProductsAdContentLayout_ResponseAdapter : Adapter<ProductsAdContentLayout> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsAdContentLayout {
    // Reading needs a non-null string because !! throws on null; safeValueOf then chooses the
    // constant for the string.
    val rawValue = reader.nextString()!!
    return ProductsAdContentLayout.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductsAdContentLayout,
  ) {
    // The output is rawValue alone, so the string sent is the constant's rawValue rather than its
    // Kotlin name.
    writer.value(value.rawValue)
  }
}
