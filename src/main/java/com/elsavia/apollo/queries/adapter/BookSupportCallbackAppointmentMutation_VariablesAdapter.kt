/*
 * Serializes the callback-booking mutation's variables as a single appointment entry.
 * BookSupportCallbackAppointmentInput_InputAdapter writes the input object, wrapped by obj(),
 * which adds the braces around its fields. customScalarAdapters is passed through unchanged.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.BookSupportCallbackAppointmentMutation
import com.elsavia.apollo.queries.type.adapter.BookSupportCallbackAppointmentInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BookSupportCallbackAppointmentMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: BookSupportCallbackAppointmentMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("appointment")
    BookSupportCallbackAppointmentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.appointment)
  }
}
