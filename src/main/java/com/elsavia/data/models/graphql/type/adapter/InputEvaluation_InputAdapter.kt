/*
 * Serializes an InputEvaluation as a list of assessments, a required integer grade and an optional
 * comment. Fields are written in that order into an object the caller has already opened, and
 * reading the type back throws IllegalStateException.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputEvaluation

public object InputEvaluation_InputAdapter : Adapter<InputEvaluation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputEvaluation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputEvaluation,
  ) {
    writer.name("assessments")
    // obj() wraps each assessment in its own braces and list() wraps them all in an array, so two
    // items give [{…},{…}] and an empty list writes [].
    InputAssessment_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.assessments)

    writer.name("grade")
    IntAdapter.toJson(writer, customScalarAdapters, value.grade)

    // comment is written only when Present, and StringAdapter.present() takes a non-null string,
    // so this key can be left out but never sent as null.
    if (value.comment is Optional.Present) {
      writer.name("comment")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
  }
}
