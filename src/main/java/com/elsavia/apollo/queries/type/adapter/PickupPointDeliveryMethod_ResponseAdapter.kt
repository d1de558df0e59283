/*
 * Converts PickupPointDeliveryMethod values between the enum and a plain JSON string.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.PickupPointDeliveryMethod

object PickupPointDeliveryMethod_ResponseAdapter : Adapter<PickupPointDeliveryMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPointDeliveryMethod {
    // The string must be non-null because !! throws on a JSON null. The mapping from string to
    // constant is left to safeValueOf.
    val rawValue = reader.nextString()!!
    return PickupPointDeliveryMethod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PickupPointDeliveryMethod,
  ) {
    // Serializes by writing rawValue, the same string form that fromJson feeds to safeValueOf.
    writer.value(value.rawValue)
  }
}
