/*
 * Writes a SearchRangeFilter input value as fields of an already opened JSON object, sending start
 * and viewSize each only when it is set. Reading throws, since the type only goes into requests.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.SearchRangeFilter

public object SearchRangeFilter_InputAdapter : Adapter<SearchRangeFilter> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchRangeFilter = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchRangeFilter,
  ) {
    // Each field is checked on its own: start = Present(20) with viewSize Absent adds only
    // "start":20, and with both Absent no field is written at all.
    if (value.start is Optional.Present) {
      writer.name("start")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.start)
    }

    if (value.viewSize is Optional.Present) {
      writer.name("viewSize")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.viewSize)
    }
  }
}
