/*
 * Writes a SupportItemsPaginationInput, which has an optional cursor and a required limit, as the
 * fields of a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportItemsPaginationInput

object SupportItemsPaginationInput_InputAdapter : Adapter<SupportItemsPaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportItemsPaginationInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportItemsPaginationInput,
  ) {
    // cursor is left out when Absent and written as null when Present(null). For example, cursor
    // Absent with limit 20 gives only limit: 20.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    // limit is a plain Int, so it is written every time, after cursor.
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
