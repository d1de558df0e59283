/*
 * Serializes an InputUserPhoneNumber into GraphQL input object fields. The required phoneNumber is
 * written first, then the contact, defaultContact, login and defaultLogin flags, each only when
 * Present. Each element of the phoneNumbers list in InputUserPro passes through this adapter
 * inside an obj() wrapper that supplies the braces. Reading this type is rejected.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputUserPhoneNumber
import java.io.IOException

object InputUserPhoneNumber_InputAdapter : Adapter<InputUserPhoneNumber> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserPhoneNumber {
    // Input types are only sent, never parsed, so fromJson always throws.
    throw IllegalStateException("Input type used in output position")
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputUserPhoneNumber) {
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    // The flags come out in this order, while the email adapter writes login before contact; for
    // example, if only defaultLogin is Present(true), the output is phoneNumber followed by
    // "defaultLogin":true.
    if (value.contact is Optional.Present) {
      writer.name("contact")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.contact)
    }
    if (value.defaultContact is Optional.Present) {
      writer.name("defaultContact")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.defaultContact)
    }
    if (value.login is Optional.Present) {
      writer.name("login")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.login)
    }
    if (value.defaultLogin is Optional.Present) {
      writer.name("defaultLogin")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.defaultLogin)
    }
  }
}
