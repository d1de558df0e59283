/*
 * Serializes SearchFiltersInput into request variables: a list of facet unions, a category string
 * and a presenceInStore string, each written only when Optional.Present. The facets are passed one
 * element at a time to SearchFacetUnionInput_InputAdapter, which writes each one inside its own
 * object.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SearchFiltersInput

object SearchFiltersInput_InputAdapter : Adapter<SearchFiltersInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchFiltersInput  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchFiltersInput
  ) {
    if (value.facets is Optional.Present) {
      writer.name("facets")
      // The elements are non-null objects, since there is no nullable() between obj() and list(),
      // but the list itself may be null. For example, Present(listOf(a, b)) writes "facets":
      // [{...}, {...}], and Present(null) writes "facets": null.
      SearchFacetUnionInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.facets)
    }
    if (value.category is Optional.Present) {
      writer.name("category")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.category)
    }
    if (value.presenceInStore is Optional.Present) {
      writer.name("presenceInStore")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.presenceInStore)
    }
  }
}
