/*
 * Serializes an InputUserPro into GraphQL input object fields by handing each nested value to the
 * matching adapter. The civility, firstname, lastname and function strings are always written,
 * while the lists, companyId and the company object are Optional and written only when Present.
 * Lists are built by chaining adapters, so one chain handles absence, a null list, null elements
 * and the braces around each element object. Decoding throws, as in the other input adapters.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputUserPro
import java.io.IOException

object InputUserPro_InputAdapter : Adapter<InputUserPro> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserPro {
    // Reading this input type from JSON is not supported and always throws.
    throw IllegalStateException("Input type used in output position")
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputUserPro) {
    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)

    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)

    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)

    // favoriteStores is a nullable list of nullable strings: Present(listOf("a", null)) writes
    // ["a",null] and Present(null) writes null.
    if (value.favoriteStores is Optional.Present) {
      writer.name("favoriteStores")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.favoriteStores)
    }
    if (value.emails is Optional.Present) {
      writer.name("emails")
      // Read the chain from the inside out: obj() wraps each InputUserEmail in braces, nullable()
      // allows null elements, list() writes the array, the second nullable() allows a null list
      // and present() unwraps the Optional.
      InputUserEmail_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.emails)
    }
    if (value.phoneNumbers is Optional.Present) {
      writer.name("phoneNumbers")
      InputUserPhoneNumber_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.phoneNumbers)
    }
    if (value.addresses is Optional.Present) {
      writer.name("addresses")
      InputUserAddress_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.addresses)
    }
    if (value.consents is Optional.Present) {
      writer.name("consents")
      InputUserConsent_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.consents)
    }
    if (value.companyId is Optional.Present) {
      writer.name("companyId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.companyId)
    }
    // function is required and is always written, placed after companyId to keep the fixed key
    // order.
    writer.name("function")
    StringAdapter.toJson(writer, customScalarAdapters, value.function)

    if (value.company is Optional.Present) {
      // company is a single nested object, so it needs obj() for its braces but no list().
      writer.name("company")
      InputCompany_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.company)
    }
  }
}
