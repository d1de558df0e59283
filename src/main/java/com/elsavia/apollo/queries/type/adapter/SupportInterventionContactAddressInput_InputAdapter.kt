/*
 * Serializes a SupportInterventionContactAddressInput into request variables as a flat set of
 * string fields. address, city, postalCode and countryCode are required and are always written
 * with StringAdapter. The two complement lines are written only when Optional.Present, and then as
 * a string or an explicit null. Keys come out in the order address, complement1, complement2,
 * city, postalCode, countryCode.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SupportInterventionContactAddressInput

object SupportInterventionContactAddressInput_InputAdapter :
    Adapter<SupportInterventionContactAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportInterventionContactAddressInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportInterventionContactAddressInput
  ) {
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)
    // An Absent complement leaves no key at all, while Present(null) sends the key with a null
    // value.
    if (value.complement1 is Optional.Present) {
      writer.name("complement1")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.complement1)
    }
    if (value.complement2 is Optional.Present) {
      writer.name("complement2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.complement2)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
  }
}
