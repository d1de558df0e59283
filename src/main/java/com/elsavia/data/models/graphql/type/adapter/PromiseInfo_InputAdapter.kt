/*
 * Serializes a PromiseInfo as five required string fields written in a fixed order:
 * shippingMethodCode, deliveryMethodCode, deliveryModeCode, deliverySiteId and postalCode. Reading
 * the type back throws IllegalStateException.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.PromiseInfo

public object PromiseInfo_InputAdapter : Adapter<PromiseInfo> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromiseInfo = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseInfo,
  ) {
    // None of the five keys are conditional, so every call writes all of them into the object the
    // caller has opened. None of them can be null, because StringAdapter is non-null.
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
