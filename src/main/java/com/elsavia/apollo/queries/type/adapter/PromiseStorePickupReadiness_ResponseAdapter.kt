/*
 * Reads and writes PromiseStorePickupReadiness enum values as JSON strings.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PromiseStorePickupReadiness

object PromiseStorePickupReadiness_ResponseAdapter : Adapter<PromiseStorePickupReadiness> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseStorePickupReadiness {
    // The token must be a non-null string: !! throws on null, and safeValueOf turns the string
    // into a constant.
    val rawValue = reader.nextString()!!
    return PromiseStorePickupReadiness.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseStorePickupReadiness,
  ) {
    // Writes rawValue only, with no name, so callers must set the key.
    writer.value(value.rawValue)
  }
}
