/*
 * Writes a PromiseInfo as five required string fields, in the order shippingMethodCode,
 * deliveryMethodCode, deliveryModeCode, deliverySiteId, postalCode. None of them is Optional, so
 * every key is written on each call. fromJson throws, so the adapter can only write.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.PromiseInfo

object PromiseInfo_InputAdapter : Adapter<PromiseInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromiseInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseInfo,
  ) {
    // StringAdapter is non-nullable, so each field goes out as a JSON string. An empty string is
    // sent as "" and is not omitted.
    writer.name("shippingMethodCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.shippingMethodCode)
    writer.name("deliveryMethodCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliveryMethodCode)
    writer.name("deliveryModeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliveryModeCode)
    writer.name("deliverySiteId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliverySiteId)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
  }
}
