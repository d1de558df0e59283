/*
 * Writes the three optional fields of an InputSearchCompanyAddress (zipCode, city, countryCode) as
 * GraphQL input JSON and rejects reading. Each field is written only when it is Optional.Present,
 * so an instance with every field absent adds no keys. The surrounding braces come from the
 * obj(false) wrapper that InputSearchCompany_InputAdapter applies, so in that case the result is
 * an empty object.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputSearchCompanyAddress

object InputSearchCompanyAddress_InputAdapter : Adapter<InputSearchCompanyAddress> {
  /**
   * Only serialization is supported; reading this type from a response throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputSearchCompanyAddress {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputSearchCompanyAddress,
  ) {
    if (value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.zipCode as Optional.Present)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city as Optional.Present)
    }
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode as Optional.Present)
    }
  }
}
