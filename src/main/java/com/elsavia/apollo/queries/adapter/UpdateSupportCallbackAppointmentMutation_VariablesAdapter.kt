/*
 * Writes the mutation's two variables, appointmentId as a string and then appointmentUpdate as a
 * nested object, into a JSON object the caller has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateSupportCallbackAppointmentMutation
import com.elsavia.apollo.queries.type.adapter.UpdateSupportCallbackAppointmentInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateSupportCallbackAppointmentMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateSupportCallbackAppointmentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("appointmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.appointmentId)

    writer.name("appointmentUpdate")
    // obj() wraps the input-type adapter so the update is written as a JSON object under the name
    // emitted just above; each name call must be followed by its value.
    UpdateSupportCallbackAppointmentInput_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.appointmentUpdate)
  }
}
