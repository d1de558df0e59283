/*
 * Writes the customer part of an appointment request as GraphQL input JSON; fromJson throws
 * because this type is only ever sent.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.AppointmentCustomerInput

object AppointmentCustomerInput_InputAdapter : Adapter<AppointmentCustomerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentCustomerInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppointmentCustomerInput,
  ) {
    writer.name("phoneNumber")
    // There is no Optional check here, so phoneNumber is always written and becomes JSON null when
    // the value is null, never omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
