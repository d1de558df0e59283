/*
 * Writes an assessment input as a JSON object with two string fields, code and response. It
 * refuses to read one back.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.InputAssessment

public object InputAssessment_InputAdapter : Adapter<InputAssessment> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputAssessment = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputAssessment,
  ) {
    // Both strings are written unconditionally; neither is wrapped in an optional or nullable
    // adapter.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("response")
    StringAdapter.toJson(writer, customScalarAdapters, value.response)
  }
}
