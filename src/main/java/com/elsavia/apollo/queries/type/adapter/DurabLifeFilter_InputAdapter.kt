/*
 * Serializes a paged filter in which only the year is optional and the two paging integers are
 * always sent. fromJson always throws because the type is used only in outgoing variables.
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
import com.elsavia.apollo.queries.type.DurabLifeFilter

object DurabLifeFilter_InputAdapter : Adapter<DurabLifeFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DurabLifeFilter = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DurabLifeFilter,
  ) {
    // When year is absent, the key is left out entirely. Present(null) writes "year": null, and
    // Present of a string writes that string.
    if (value.year is Optional.Present) {
      writer.name("year")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.year)
    }
    // page and pageSize are written exactly as given; this adapter applies no range checks.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
