/*
 * Maps HomeDeliveryMethod to and from a JSON string, with safeValueOf doing the lookup when
 * reading.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.HomeDeliveryMethod

object HomeDeliveryMethod_ResponseAdapter : Adapter<HomeDeliveryMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDeliveryMethod {
    // If the token is a JSON null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return HomeDeliveryMethod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeDeliveryMethod,
  ) {
    writer.value(value.rawValue)
  }
}
