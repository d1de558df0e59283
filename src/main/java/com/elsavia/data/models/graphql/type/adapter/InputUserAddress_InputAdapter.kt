/*
 * Serializes an InputUserAddress into the fields of a GraphQL input object and rejects reading one
 * from a response. Eight fields are written on every call: addressType, isDefault, civility,
 * lastName, firstName, address, city and country. Eight others (id, suite1, suite2, complement,
 * zipCode, region, localizationCode, phoneNumber) are written only when Optional.Present. Keys
 * appear in the order of the statements below, with required and optional fields interleaved, and
 * no braces are written, so the object must already be open.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputUserAddress

object InputUserAddress_InputAdapter : Adapter<InputUserAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserAddress {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputUserAddress,
  ) {
    // id is an optional Int. Absent omits it, Present(null) writes "id": null, and Present(42)
    // writes "id": 42.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.id as Optional.Present)
    }
    writer.name("addressType")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressType)
    writer.name("isDefault")
    // isDefault is a non-null Boolean and is therefore written as true or false on every call.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)
    // suite1, suite2 and complement follow the same rule: each is omitted when Absent and written
    // as an explicit null when Present(null).
    if (value.suite1 is Optional.Present) {
      writer.name("suite1")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suite1 as Optional.Present)
    }
    if (value.suite2 is Optional.Present) {
      writer.name("suite2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suite2 as Optional.Present)
    }
    if (value.complement is Optional.Present) {
      writer.name("complement")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.complement as Optional.Present)
    }
    // zipCode is optional while city and country below are required, so an address can be sent
    // without a postal code but never without a city or country.
    if (value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.zipCode as Optional.Present)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    if (value.region is Optional.Present) {
      writer.name("region")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.region as Optional.Present)
    }
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    if (value.localizationCode is Optional.Present) {
      writer.name("localizationCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.localizationCode as Optional.Present)
    }
    // phoneNumber is the last key written; the enclosing object is closed outside this method.
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber as Optional.Present)
    }
  }
}
