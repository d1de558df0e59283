/*
 * Writes an InputCompany as GraphQL input JSON into an object the caller has opened; reading is
 * not supported and throws. companyName, category and the nested address are always written, the
 * address through InputCreateCompanyAddress_InputAdapter in its own object. siret,
 * intraCommunityVat and noSiret are written only when present.
 */
package com.elsavia.data.models.graphql.type.adapter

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
import com.elsavia.data.models.graphql.type.InputCompany

public object InputCompany_InputAdapter : Adapter<InputCompany> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCompany {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCompany,
  ) {
    writer.name("companyName")
    StringAdapter.toJson(writer, customScalarAdapters, value.companyName)

    if (value.siret is Optional.Present) {
      writer.name("siret")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siret)
    }

    writer.name("category")
    StringAdapter.toJson(writer, customScalarAdapters, value.category)

    writer.name("address")
    // There is no nullable() here, so address is treated as required and always produces a nested
    // object.
    InputCreateCompanyAddress_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.address)

    if (value.intraCommunityVat is Optional.Present) {
      writer.name("intraCommunityVat")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.intraCommunityVat)
    }

    // siret and noSiret are written independently of each other, each only when its Optional is
    // Present.
    if (value.noSiret is Optional.Present) {
      writer.name("noSiret")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.noSiret)
    }
  }
}
