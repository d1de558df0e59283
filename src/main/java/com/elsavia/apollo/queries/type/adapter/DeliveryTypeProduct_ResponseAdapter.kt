/*
 * Maps DeliveryTypeProduct to and from its JSON string, using safeValueOf to read and rawValue to
 * write.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.DeliveryTypeProduct

object DeliveryTypeProduct_ResponseAdapter : Adapter<DeliveryTypeProduct> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryTypeProduct {
    // If the token is a JSON null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return DeliveryTypeProduct.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeliveryTypeProduct,
  ) {
    writer.value(value.rawValue)
  }
}
