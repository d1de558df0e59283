/*
 * Writes the only variable of SupportCallbackAppointmentAvailabilitiesQuery, from, into the JSON
 * variables object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.SupportCallbackAppointmentAvailabilitiesQuery
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

object SupportCallbackAppointmentAvailabilitiesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SupportCallbackAppointmentAvailabilitiesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("from")
    // The value goes through BLGOffsetDateTimeAdapter rather than a built-in scalar adapter, and
    // customScalarAdapters is passed along to it.
    BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.from)
  }
}
