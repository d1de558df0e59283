/*
 * Serializes a SearchProductsFilter into GraphQL input JSON for a request, and throws if asked to
 * decode one. Each of the seven Optional fields is checked in turn and written only when Present.
 * An Absent field leaves its key out entirely, while Present(null) writes an explicit null. Only
 * names and values are written, so the caller opens and closes the surrounding object.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.SearchProductsFilter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object SearchProductsFilter_InputAdapter : Adapter<SearchProductsFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsFilter {
    // Input types only travel to the server, so any attempt to read one from a response fails here
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchProductsFilter,
  ) {
    // The Present check must come before writer.name; otherwise a key would be emitted with no
    // value for an Absent field.
    if (value.category is Optional.Present) {
      writer.name("category")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.category)
    }
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // The list itself may be null but its strings may not: Present(null) writes null, and
      // Present(listOf("a")) writes ["a"].
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.categories)
    }
    if (value.term is Optional.Present) {
      writer.name("term")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.term)
    }
    if (value.bracketFacetInputs is Optional.Present) {
      writer.name("bracketFacetInputs")
      // obj() opens and closes a JSON object around each nested facet input's fields.
      BracketFacetInput_InputAdapter.obj().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.bracketFacetInputs)
    }
    if (value.choicesFacetInputs is Optional.Present) {
      writer.name("choicesFacetInputs")
      ChoicesFacetInput_InputAdapter.obj().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.choicesFacetInputs)
    }
    if (value.opeco is Optional.Present) {
      writer.name("opeco")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.opeco)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sort)
    }
  }
}
