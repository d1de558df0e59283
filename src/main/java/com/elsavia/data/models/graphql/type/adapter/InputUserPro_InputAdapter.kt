/*
 * Writes an InputUserPro, a user record with company fields, as name/value pairs inside a JSON
 * object for a GraphQL request. civility, firstname, lastname and function are required and always
 * written; every other field is written only when it is Optional.Present. Nested emails, phone
 * numbers, addresses and consents go through their own input adapters, each wrapped by obj() so
 * that it writes its own braces, and this adapter never opens an object itself.
 */
package com.elsavia.data.models.graphql.type.adapter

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
import com.elsavia.data.models.graphql.type.InputUserPro

public object InputUserPro_InputAdapter : Adapter<InputUserPro> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputUserPro {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUserPro,
  ) {
    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    if (value.favoriteStores is Optional.Present) {
      writer.name("favoriteStores")
      // Read the chain from the inside out: each store id may be null, the list itself may be
      // null, and present() unwraps the Optional, so Present(listOf("a", null)) writes ["a",
      // null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.favoriteStores)
    }
    if (value.emails is Optional.Present) {
      writer.name("emails")
      // obj() makes each element written by InputUserEmail_InputAdapter sit inside its own braces;
      // with Present(null) the field is written as null and the element adapter never runs.
      InputUserEmail_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          value.emails)
    }
    if (value.phoneNumbers is Optional.Present) {
      writer.name("phoneNumbers")
      InputUserPhoneNumber_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          value.phoneNumbers)
    }
    if (value.addresses is Optional.Present) {
      writer.name("addresses")
      InputUserAddress_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          value.addresses)
    }
    if (value.consents is Optional.Present) {
      writer.name("consents")
      InputUserConsent_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          value.consents)
    }
    if (value.companyId is Optional.Present) {
      writer.name("companyId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.companyId)
    }
    // function is required but comes between the optional companyId and company, so the key order
    // in the output follows this code, not the grouping of required fields.
    writer.name("function")
    StringAdapter.toJson(writer, customScalarAdapters, value.function)
    if (value.company is Optional.Present) {
      writer.name("company")
      // company is a single nested object, not a list, so its chain has no list() step.
      InputCompany_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.company)
    }
  }
}
