/*
 * Writes a SearchBracketFacetInput as the three fields code, min and max of a GraphQL input
 * object; it only writes and never reads.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SearchBracketFacetInput

object SearchBracketFacetInput_InputAdapter : Adapter<SearchBracketFacetInput> {
  /**
   * An input type is only ever sent, never received, so any attempt to read one throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBracketFacetInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchBracketFacetInput,
  ) {
    // There is no beginObject or endObject here, so whoever calls this must open and close the
    // object around these pairs; all three fields are written every time, in this order.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("min")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.min)
    writer.name("max")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
  }
}
