/*
 * Converts AdvantagePromiseType between its JSON string form and the enum, and leaves the
 * string-to-value mapping to safeValueOf.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.AdvantagePromiseType

object AdvantagePromiseType_ResponseAdapter : Adapter<AdvantagePromiseType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvantagePromiseType {
    // A JSON null makes the !! throw NullPointerException, so a nullable field needs this adapter
    // wrapped, for example with nullable().
    val rawValue = reader.nextString()!!
    return AdvantagePromiseType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvantagePromiseType,
  ) {
    writer.value(value.rawValue)
  }
}
