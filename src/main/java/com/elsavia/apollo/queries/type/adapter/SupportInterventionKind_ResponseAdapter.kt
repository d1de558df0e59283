/*
 * Reads a SupportInterventionKind from a JSON string through safeValueOf, and writes a
 * SupportInterventionKind back as its rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SupportInterventionKind

object SupportInterventionKind_ResponseAdapter : Adapter<SupportInterventionKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInterventionKind {
    // Because of the !!, a null from nextString throws instead of producing a value, so only
    // non-null input is read.
    val rawValue = reader.nextString()!!
    return SupportInterventionKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionKind,
  ) {
    writer.value(value.rawValue)
  }
}
