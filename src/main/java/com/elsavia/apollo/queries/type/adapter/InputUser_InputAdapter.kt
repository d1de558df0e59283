/*
 * Serializes an InputUser into the JSON variables of a GraphQL request as bare name/value pairs,
 * so the caller must already have opened the enclosing object. civility, firstname and lastname
 * are written on every call. Each Optional field is written only when it is Optional.Present: an
 * Absent field leaves no key, and Present(null) writes an explicit null. The email, phone, address
 * and consent lists are handed to their own input adapters through obj(), which gives each element
 * its own JSON braces.
 */
package com.elsavia.apollo.queries.type.adapter

import elsavia.network.adapters.BLGLocalDateAdapter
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
import com.elsavia.apollo.queries.type.InputUser

object InputUser_InputAdapter : Adapter<InputUser> {
  /**
   * Input types are only written by this adapter, and any attempt to read one throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUser
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUser
  ) {
    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    // The is-check skips Absent fields and smart-casts the value to Optional.Present, the type the
    // present() wrapper accepts.
    if (value.birthdate is Optional.Present) {
      writer.name("birthdate")
      BLGLocalDateAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.birthdate)
    }
    if (value.favoriteStores is Optional.Present) {
      writer.name("favoriteStores")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.favoriteStores)
    }
    if (value.emails is Optional.Present) {
      writer.name("emails")
      // Read the chain from the inside out: each element is an object that may be null, inside a
      // list that may itself be null. For example, Present(listOf(null, email)) writes "emails":
      // [null, {...}], while Present(null) writes "emails": null.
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
  }
}
