/*
 * Reads and writes ContactKind as a JSON string, mapping it with safeValueOf and rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ContactKind

object ContactKind_ResponseAdapter : Adapter<ContactKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactKind {
    // The !! makes a JSON null fail with NullPointerException.
    val rawValue = reader.nextString()!!
    return ContactKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContactKind,
  ) {
    writer.value(value.rawValue)
  }
}
