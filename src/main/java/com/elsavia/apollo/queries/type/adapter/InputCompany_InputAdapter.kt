/*
 * Turns an InputCompany into JSON object members for a request. companyName, category and the
 * nested address are always written. siret, intraCommunityVat and noSiret appear only when their
 * Optional is Present, and may then carry null. fromJson throws because the type is only ever
 * sent.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputCompany

public object InputCompany_InputAdapter : Adapter<InputCompany> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCompany {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCompany,
  ) {
    writer.name("companyName")
    StringAdapter.toJson(writer, customScalarAdapters, value.companyName)

    // NullableStringAdapter accepts a null inside Present, so Present(null) writes "siret": null
    // while Absent omits the key.
    if(value.siret is Optional.Present) {
      writer.name("siret")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.siret)

    }


    writer.name("category")
    StringAdapter.toJson(writer, customScalarAdapters, value.category)

    writer.name("address")
    // obj() opens and closes the nested object, because InputCreateCompanyAddress_InputAdapter
    // writes only the address members.
    InputCreateCompanyAddress_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.address)

    if(value.intraCommunityVat is Optional.Present) {
      writer.name("intraCommunityVat")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.intraCommunityVat)

    }


    // noSiret is written as a JSON boolean or null, under the same Present rule as the strings
    // above.
    if(value.noSiret is Optional.Present) {
      writer.name("noSiret")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.noSiret)

    }

  }
}
