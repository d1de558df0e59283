/*
 * Writes the query's single variable as the JSON name filter, followed by the object that
 * AppointmentSlotFilter_InputAdapter builds from value.filter, with obj() supplying the
 * surrounding braces.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.type.adapter.AppointmentSlotFilter_InputAdapter

public object GetAppointmentAvailabilitiesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetAppointmentAvailabilitiesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("filter")
    AppointmentSlotFilter_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.filter)
  }
}
