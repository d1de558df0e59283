/*
 * Maps ProgramLoyalty between the enum and its JSON string. The input adapters for
 * InputSubscription, PromiseUserContextInput and PromiseUserInput also write loyalty values
 * through it.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ProgramLoyalty

object ProgramLoyalty_ResponseAdapter : Adapter<ProgramLoyalty> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramLoyalty {
    // !! throws on a JSON null, and safeValueOf maps every other string.
    val rawValue = reader.nextString()!!
    return ProgramLoyalty.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramLoyalty,
  ) {
    // Writes rawValue only; callers write the field name first.
    writer.value(value.rawValue)
  }
}
