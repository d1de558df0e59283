package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.InputAssessment

/**
 * Writes an InputAssessment input object as two string fields, code and response; fromJson always
 * throws IllegalStateException.
 */
public object InputAssessment_InputAdapter : Adapter<InputAssessment> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputAssessment = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputAssessment,
  ) {
    // Both fields go through the non-null StringAdapter in a fixed order, each name before its
    // value, into an object the caller has already opened.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("response")
    StringAdapter.toJson(writer, customScalarAdapters, value.response)
  }
}
