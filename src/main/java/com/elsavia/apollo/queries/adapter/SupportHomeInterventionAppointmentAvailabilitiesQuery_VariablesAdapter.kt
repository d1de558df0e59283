/*
 * Writes the query's two variables as name and value pairs: date through BLGLocalDateAdapter and
 * upcomingDaysCount as an Int. No braces are written here, so the caller must already have opened
 * the variables object.
 */
package com.elsavia.apollo.queries.adapter

import elsavia.network.adapters.BLGLocalDateAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.SupportHomeInterventionAppointmentAvailabilitiesQuery

object SupportHomeInterventionAppointmentAvailabilitiesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SupportHomeInterventionAppointmentAvailabilitiesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("date")
    BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("upcomingDaysCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.upcomingDaysCount)
  }
}
