/*
 * Converts PromiseStorePickupMethod values to and from JSON strings.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PromiseStorePickupMethod

object PromiseStorePickupMethod_ResponseAdapter : Adapter<PromiseStorePickupMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseStorePickupMethod {
    // A JSON null fails at !! with NullPointerException, and non-null strings are resolved by
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return PromiseStorePickupMethod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseStorePickupMethod,
  ) {
    // Writes the rawValue string as a value, after the name written by the caller.
    writer.value(value.rawValue)
  }
}
