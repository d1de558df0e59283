/*
 * Writes the appointment mutation's two variables, saleId then slotId, each as a JSON string under
 * its own name, into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.UpdateDeliveryLvbAppointmentMutation

object UpdateDeliveryLvbAppointmentMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateDeliveryLvbAppointmentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotId)
  }
}
