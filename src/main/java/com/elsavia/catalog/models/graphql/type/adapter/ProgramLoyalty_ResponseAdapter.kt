/*
 * Reads and writes ProgramLoyalty as a JSON string: fromJson passes the next string to
 * safeValueOf, and toJson writes rawValue.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty

public object ProgramLoyalty_ResponseAdapter : Adapter<ProgramLoyalty> {
  /**
   * A null from nextString makes !! throw NullPointerException, so this adapter cannot decode the
   * field to null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramLoyalty = ProgramLoyalty.Companion.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramLoyalty,
  ) {
    writer.value(value.rawValue)
  }
}
