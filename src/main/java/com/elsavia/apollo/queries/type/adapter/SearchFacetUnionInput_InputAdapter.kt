/*
 * Serializes a SearchFacetUnionInput by writing whichever of its two optional facet members,
 * bracket and choice, is Optional.Present. The output can therefore hold zero, one or both keys.
 * An Absent member leaves no key, while Present(null) writes null.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SearchFacetUnionInput

object SearchFacetUnionInput_InputAdapter : Adapter<SearchFacetUnionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchFacetUnionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchFacetUnionInput
  ) {
    if (value.bracket is Optional.Present) {
      writer.name("bracket")
      // Each facet is a nested object, so obj() opens and closes its braces around the fields that
      // the facet's own input adapter writes.
      SearchBracketFacetInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.bracket)
    }
    if (value.choice is Optional.Present) {
      writer.name("choice")
      SearchChoiceFacetInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.choice)
    }
  }
}
