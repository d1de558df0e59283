/*
 * Serializes an InputSearchCompany into the fields of a GraphQL input object and refuses to decode
 * one. toJson writes name/value pairs into an object the caller has already opened, for example
 * the braces that obj() adds around a nested adapter. Optional fields are written only when
 * Present, so Absent leaves the key out while Present(null) sends an explicit null.
 */
package com.elsavia.apollo.queries.type.adapter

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
import com.elsavia.apollo.queries.type.InputSearchCompany
import java.io.IOException

object InputSearchCompany_InputAdapter : Adapter<InputSearchCompany> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputSearchCompany {
    // Input objects are never read back from a response, so any attempt to decode fails at once.
    throw IllegalStateException("Input type used in output position")
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputSearchCompany) {
    if (value.companyName is Optional.Present) {
      writer.name("companyName")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.companyName)
    }
    if (value.siret is Optional.Present) {
      writer.name("siret")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.siret)
    }
    // The nested address goes through obj() so it gets its own braces, and through nullable() so
    // Present(null) writes null instead of an object.
    if (value.address is Optional.Present) {
      writer.name("address")
      InputSearchCompanyAddress_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.address)
    }
    // from and to are required Ints and are always written; for example, with companyName and
    // address Absent, siret Present("x"), from=0 and to=20, the output is
    // "siret":"x","from":0,"to":20.
    writer.name("from")
    IntAdapter.toJson(writer, customScalarAdapters, value.from)

    writer.name("to")
    IntAdapter.toJson(writer, customScalarAdapters, value.to)

  }
}
