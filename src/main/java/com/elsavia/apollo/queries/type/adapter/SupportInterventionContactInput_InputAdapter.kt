/*
 * Serializes a SupportInterventionContactInput into the JSON object of a GraphQL request by
 * writing its fields one by one through per-type adapters. The five plain fields are always
 * written. The address and serialNumber fields are written only when their Optional is Present, so
 * an Absent value leaves its key out of the request entirely. Reading is not supported, because
 * the type is only ever sent and never received.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportInterventionContactAddressInput
import com.elsavia.apollo.queries.type.SupportInterventionContactInput

public object SupportInterventionContactInput_InputAdapter : Adapter<SupportInterventionContactInput> {
  /**
   * Any attempt to parse this type from a response fails at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInterventionContactInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionContactInput
  ) {
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("civility")
    Civility_ResponseAdapter.toJson(writer, customScalarAdapters, value.civility)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    // Present(null) still writes the key with an explicit JSON null through nullable(), while
    // Absent writes nothing. The obj(false) wrapper emits the address as an inner JSON object.
    if (value.address is Optional.Present) {
      writer.name("address")
      SupportInterventionContactAddressInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.address as Optional.Present<SupportInterventionContactAddressInput?>)
    }

    if (value.serialNumber is Optional.Present) {
      writer.name("serialNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.serialNumber as Optional.Present<String?>)
    }

  }
}
