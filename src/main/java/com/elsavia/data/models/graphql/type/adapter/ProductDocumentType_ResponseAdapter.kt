/*
 * Maps ProductDocumentType to and from a bare JSON string. Parsing resolves the text with
 * safeValueOf, and serializing emits rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.ProductDocumentType

public object ProductDocumentType_ResponseAdapter : Adapter<ProductDocumentType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductDocumentType {
    // A null returned by nextString stops at the !! before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return ProductDocumentType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductDocumentType,
  ) {
    writer.value(value.rawValue)
  }
}
