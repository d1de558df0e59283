/*
 * Serializes an InputSearchCompany search request into GraphQL input JSON fields and rejects
 * reading. The optional companyName, siret and address are written only when Optional.Present, and
 * from and to are written last as integers on every call. The nested address goes to
 * InputSearchCompanyAddress_InputAdapter, which writes only field pairs, so it is wrapped here to
 * supply the enclosing object.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputSearchCompany

object InputSearchCompany_InputAdapter : Adapter<InputSearchCompany> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputSearchCompany {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputSearchCompany,
  ) {
    if (value.companyName is Optional.Present) {
      writer.name("companyName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.companyName as Optional.Present)
    }
    if (value.siret is Optional.Present) {
      writer.name("siret")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siret as Optional.Present)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      // present() unwraps the Optional, nullable() writes null for Present(null), and obj(false)
      // opens and closes the address object around the field pairs without buffering.
      InputSearchCompanyAddress_InputAdapter.obj(
          false).nullable().present().toJson(writer, customScalarAdapters, value.address as Optional.Present)
    }
    writer.name("from")
    // from and to are non-optional Ints and are written as given; nothing here checks their order
    // or range.
    IntAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    IntAdapter.toJson(writer, customScalarAdapters, value.to)
  }
}
