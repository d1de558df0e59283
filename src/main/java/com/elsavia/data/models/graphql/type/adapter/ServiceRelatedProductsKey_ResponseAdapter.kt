/*
 * Converts the ServiceRelatedProductsKey enum to and from a bare JSON string. Reading takes the
 * next string token and maps it through safeValueOf. Writing emits the value's rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey

public object ServiceRelatedProductsKey_ResponseAdapter : Adapter<ServiceRelatedProductsKey> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServiceRelatedProductsKey {
    // The !! throws if the reader returns no string, so a JSON null cannot be read as this enum.
    val rawValue = reader.nextString()!!
    return ServiceRelatedProductsKey.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceRelatedProductsKey,
  ) {
    writer.value(value.rawValue)
  }
}
