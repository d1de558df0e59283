/*
 * Serializes the address part of a company input into GraphQL variables JSON; it only writes, and
 * fromJson throws. toJson emits pairs into an object opened by its caller, such as the obj()
 * wrapper used in InputCompany_InputAdapter. address, zipCode and city are always written.
 * complement, countryCode, cedexCode, cedexLabel, postalBox and cityCode are each written only
 * when Optional.Present.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputCreateCompanyAddress

public object InputCreateCompanyAddress_InputAdapter : Adapter<InputCreateCompanyAddress> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCreateCompanyAddress {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCreateCompanyAddress,
  ) {
    writer.name("address")
    // The required fields go through StringAdapter, which takes a non-null String, so an empty
    // string is still written as it is.
    StringAdapter.toJson(writer, customScalarAdapters, value.address)

    // Each optional field follows the same rule: Absent omits the key, Present(null) writes null,
    // and Present("x") writes the string. For example, complement Absent and cedexCode
    // Present(null) give no complement key and "cedexCode": null.
    if (value.complement is Optional.Present) {
      writer.name("complement")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.complement)
    }

    writer.name("zipCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)

    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)

    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.countryCode)
    }

    if (value.cedexCode is Optional.Present) {
      writer.name("cedexCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cedexCode)
    }

    if (value.cedexLabel is Optional.Present) {
      writer.name("cedexLabel")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cedexLabel)
    }

    if (value.postalBox is Optional.Present) {
      writer.name("postalBox")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalBox)
    }

    if (value.cityCode is Optional.Present) {
      writer.name("cityCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cityCode)
    }
  }
}
