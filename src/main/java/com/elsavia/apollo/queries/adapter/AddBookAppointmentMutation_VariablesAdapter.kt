/*
 * Writes the book-appointment mutation's only variable, input, as a named JSON field.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.AddBookAppointmentMutation
import com.elsavia.apollo.queries.type.adapter.BookAppointmentInput_InputAdapter

object AddBookAppointmentMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddBookAppointmentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the BookAppointmentInput value becomes a nested JSON object
    // under the name input.
    BookAppointmentInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
