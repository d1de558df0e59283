/*
 * Writes an InputEvaluation as input-object fields: assessments as an array of objects, each
 * encoded by InputAssessment_InputAdapter inside braces from obj(), then the integer grade, then
 * comment only if it is Optional.Present. Reading is unsupported, because fromJson throws
 * IllegalStateException.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.InputEvaluation

object InputEvaluation_InputAdapter : Adapter<InputEvaluation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputEvaluation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputEvaluation,
  ) {
    writer.name("assessments")
    // list() writes a JSON array, which is [] if assessments is empty. Neither the list nor its
    // items are wrapped in nullable() here.
    InputAssessment_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.assessments)
    writer.name("grade")
    IntAdapter.toJson(writer, customScalarAdapters, value.grade)
    // Absent omits "comment", while Present(null) writes "comment": null.
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.comment)
    }
  }
}
