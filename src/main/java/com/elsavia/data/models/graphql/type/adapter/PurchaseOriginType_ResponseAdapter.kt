/*
 * Converts PurchaseOriginType to and from a JSON string. Incoming text is resolved through
 * safeValueOf, and outgoing values are written as rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.PurchaseOriginType

public object PurchaseOriginType_ResponseAdapter : Adapter<PurchaseOriginType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseOriginType {
    // The non-null assertion throws on a null string, so the lookup always receives text.
    val rawValue = reader.nextString()!!
    return PurchaseOriginType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseOriginType,
  ) {
    writer.value(value.rawValue)
  }
}
