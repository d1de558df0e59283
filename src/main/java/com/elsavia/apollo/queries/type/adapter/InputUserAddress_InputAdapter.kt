/*
 * Serializes an InputUserAddress into the key/value pairs of a GraphQL input object and throws if
 * asked to decode. The required fields addressType, isDefault, civility, lastName, firstName,
 * address, city and country go through non-null adapters and are always written. id and the
 * nullable strings are Optional and are written only when Present. Keys come out in declaration
 * order, so required and optional fields are interleaved, and the object braces are left to the
 * caller, such as obj() inside a list adapter.
 */
package com.elsavia.apollo.queries.type.adapter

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
import com.elsavia.apollo.queries.type.InputUserAddress
import java.io.IOException

object InputUserAddress_InputAdapter : Adapter<InputUserAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserAddress {
    // Input objects are write-only; reading one from a response fails here.
    throw IllegalStateException("Input type used in output position")
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputUserAddress) {
    // id is the only numeric field and goes through the nullable int adapter, so Present(null)
    // gives "id":null while Absent omits the key.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.id)
    }
    writer.name("addressType")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressType)

    // isDefault is a required Boolean and always appears, even when it is false.
    writer.name("isDefault")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)

    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)

    // Each optional string below follows the same rule: Absent omits the key, Present(null) sends
    // null and Present("x") sends "x".
    if (value.suite1 is Optional.Present) {
      writer.name("suite1")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.suite1)
    }
    if (value.suite2 is Optional.Present) {
      writer.name("suite2")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.suite2)
    }
    if (value.complement is Optional.Present) {
      writer.name("complement")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.complement)
    }
    if (value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.zipCode)
    }
    // city is required but is written between the optional zipCode and region, so the key order
    // mixes both kinds.
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)

    if (value.region is Optional.Present) {
      writer.name("region")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.region)
    }
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)

    if (value.localizationCode is Optional.Present) {
      writer.name("localizationCode")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.localizationCode)
    }
    // phoneNumber is the last key written; the object is not closed here because the enclosing
    // writer does that.
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.phoneNumber)
    }
  }
}
