/*
 * Writes the appointment mutation's two variables as string entries, first "caseId" and then
 * "slotId".
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.SubmitSupportHomeInterventionAppointmentMutation

object SubmitSupportHomeInterventionAppointmentMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SubmitSupportHomeInterventionAppointmentMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The result is "caseId": then "slotId":, each value written by StringAdapter in this fixed
    // order.
    writer.name("caseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.caseId)
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotId)
  }
}
