/*
 * Writes a SearchChoiceFacetInput, which is a code plus a list of option strings, as the fields of
 * a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.elsavia.apollo.queries.type.SearchChoiceFacetInput

object SearchChoiceFacetInput_InputAdapter : Adapter<SearchChoiceFacetInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchChoiceFacetInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchChoiceFacetInput,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("options")
    // list() wraps StringAdapter so that the options go out as a JSON array with each element
    // written as a string; an empty list gives an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.options)
  }
}
