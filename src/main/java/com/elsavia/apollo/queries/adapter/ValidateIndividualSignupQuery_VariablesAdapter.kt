/*
 * Writes the validation query's only variable, individualSignupInput, using
 * IndividualSignupInput_InputAdapter wrapped in an object adapter so the input comes out as a
 * nested JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.ValidateIndividualSignupQuery
import com.elsavia.apollo.queries.type.adapter.IndividualSignupInput_InputAdapter

// THIS FILE IS ONLY USED FOR VARIABLES SERIALIZATION

object ValidateIndividualSignupQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ValidateIndividualSignupQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only the name and value pair is written; the caller opens and closes the surrounding
    // variables object.
    writer.name("individualSignupInput")
    IndividualSignupInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.individualSignupInput)
  }
}
