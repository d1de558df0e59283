/*
 * Handles PurchaseReturnability as one JSON string value. Parsing goes through safeValueOf, and
 * serializing writes the constant's rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.PurchaseReturnability

public object PurchaseReturnability_ResponseAdapter : Adapter<PurchaseReturnability> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseReturnability {
    // A null from nextString fails at the !! instead of being resolved.
    val rawValue = reader.nextString()!!
    return PurchaseReturnability.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseReturnability,
  ) {
    writer.value(value.rawValue)
  }
}
