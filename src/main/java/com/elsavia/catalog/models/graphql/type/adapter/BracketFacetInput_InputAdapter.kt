/*
 * Writes a bracket facet input as a JSON object with a string code and integer min and max bounds.
 * It can only write, not read.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.BracketFacetInput

public object BracketFacetInput_InputAdapter : Adapter<BracketFacetInput> {
  /**
   * Every read throws IllegalStateException, so this adapter works in one direction only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BracketFacetInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BracketFacetInput,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    // min and max go through the plain IntAdapter with no nullable or optional wrapper, so both
    // are written on every call.
    writer.name("min")
    IntAdapter.toJson(writer, customScalarAdapters, value.min)

    writer.name("max")
    IntAdapter.toJson(writer, customScalarAdapters, value.max)
  }
}
