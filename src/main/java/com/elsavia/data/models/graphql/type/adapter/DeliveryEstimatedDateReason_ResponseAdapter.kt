/*
 * Converts DeliveryEstimatedDateReason between its enum form and a JSON string. Reading resolves
 * the string with safeValueOf; writing emits rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason

public object DeliveryEstimatedDateReason_ResponseAdapter : Adapter<DeliveryEstimatedDateReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeliveryEstimatedDateReason {
    // Because of !!, a JSON null raises a NullPointerException here, so only non-null tokens are
    // read.
    val rawValue = reader.nextString()!!
    return DeliveryEstimatedDateReason.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeliveryEstimatedDateReason,
  ) {
    writer.value(value.rawValue)
  }
}
