/*
 * Gets a SupportInterventionUnavailableReason from a JSON string via safeValueOf, and writes such
 * a value as its rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SupportInterventionUnavailableReason

object SupportInterventionUnavailableReason_ResponseAdapter : Adapter<SupportInterventionUnavailableReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInterventionUnavailableReason {
    // If nextString returns null, the !! throws, so a nullable field must be wrapped by another
    // adapter before it reaches this one.
    val rawValue = reader.nextString()!!
    return SupportInterventionUnavailableReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionUnavailableReason,
  ) {
    writer.value(value.rawValue)
  }
}
