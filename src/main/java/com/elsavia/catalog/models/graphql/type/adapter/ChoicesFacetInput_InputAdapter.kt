/*
 * Writes a choices facet input: a code, a list of string values, and an aggregation type that is
 * emitted only when it is present.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.ChoicesFacetInput

public object ChoicesFacetInput_InputAdapter : Adapter<ChoicesFacetInput> {
  /**
   * Every read throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChoicesFacetInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChoicesFacetInput,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    // StringAdapter.list() writes the values as a JSON array of strings.
    writer.name("values")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)

    // An Absent aggregation type is skipped entirely, so the key is left out rather than sent as
    // null.
    if (value.aggregationType is Optional.Present) {
      writer.name("aggregationType")
      // optional() unwraps the Present value, and nullable() then lets a Present value holding
      // null be written as JSON null.
      AggregationType_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.aggregationType)
    }
  }
}
