/*
 * Writes an InputCreateCompanyAddress as JSON object members. address, zipCode and city are
 * required strings and are always written. complement, countryCode, cedexCode, cedexLabel,
 * postalBox and cityCode are written only when Present. For each optional field, present() unwraps
 * the Optional and NullableStringAdapter writes a string or null. The caller supplies the braces,
 * as InputCompany_InputAdapter does through obj(), and reading is rejected.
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
import com.elsavia.apollo.queries.type.InputCreateCompanyAddress

public object InputCreateCompanyAddress_InputAdapter : Adapter<InputCreateCompanyAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCreateCompanyAddress {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCreateCompanyAddress,
  ) {
    // Keys are emitted in statement order. For example, an address with only the required fields
    // plus countryCode Present("FR") yields address, complement-less zipCode, city, then
    // countryCode.
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)

    // The name is written only inside the check, so an Absent value leaves no key in the output.
    if(value.complement is Optional.Present) {
      writer.name("complement")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.complement)

    }


    writer.name("zipCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)

    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)

    if(value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.countryCode)

    }


    if(value.cedexCode is Optional.Present) {
      writer.name("cedexCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.cedexCode)

    }


    if(value.cedexLabel is Optional.Present) {
      writer.name("cedexLabel")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.cedexLabel)

    }


    if(value.postalBox is Optional.Present) {
      writer.name("postalBox")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.postalBox)

    }


    if(value.cityCode is Optional.Present) {
      writer.name("cityCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.cityCode)

    }

  }
}
