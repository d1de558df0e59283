/*
 * Reads a SupportCaseStepKind by running the JSON string through safeValueOf, and writes a
 * SupportCaseStepKind as its rawValue string.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SupportCaseStepKind

object SupportCaseStepKind_ResponseAdapter : Adapter<SupportCaseStepKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportCaseStepKind {
    // If nextString gives null, the !! throws, so only non-null values are read by this adapter.
    val rawValue = reader.nextString()!!
    return SupportCaseStepKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportCaseStepKind,
  ) {
    writer.value(value.rawValue)
  }
}
