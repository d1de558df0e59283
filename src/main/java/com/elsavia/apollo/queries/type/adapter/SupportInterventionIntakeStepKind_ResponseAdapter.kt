/*
 * Converts a JSON string into a SupportInterventionIntakeStepKind with safeValueOf, and converts a
 * SupportInterventionIntakeStepKind back into JSON by writing its rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind

object SupportInterventionIntakeStepKind_ResponseAdapter : Adapter<SupportInterventionIntakeStepKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInterventionIntakeStepKind {
    // The !! turns a null from nextString into an exception, so this adapter accepts only non-null
    // values.
    val rawValue = reader.nextString()!!
    return SupportInterventionIntakeStepKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionIntakeStepKind,
  ) {
    writer.value(value.rawValue)
  }
}
