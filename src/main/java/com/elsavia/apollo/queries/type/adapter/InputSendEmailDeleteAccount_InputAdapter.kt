/*
 * Writes an InputSendEmailDeleteAccount as the fields of a GraphQL input object, with keys in a
 * fixed order and no decoding. Four nullable string fields are wrapped in Optional and written
 * only when Present, while marketingEmail is always written through the non-null string adapter.
 * The enclosing braces come from the caller.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputSendEmailDeleteAccount
import java.io.IOException

object InputSendEmailDeleteAccount_InputAdapter : Adapter<InputSendEmailDeleteAccount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputSendEmailDeleteAccount {
    // Only serialization is supported, so reading this type from JSON is always an error.
    throw IllegalStateException("Input type used in output position")
  }
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputSendEmailDeleteAccount) {
    if (value.externalId is Optional.Present) {
      writer.name("externalId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.externalId)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.email)
    }
    // marketingEmail has no presence check, so it appears in every payload, between email and
    // phoneNumber.
    writer.name("marketingEmail")
    StringAdapter.toJson(writer, customScalarAdapters, value.marketingEmail)

    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.phoneNumber)
    }
    // Present(null) writes "adresse":null, which differs from Absent, where the key is left out.
    if (value.adresse is Optional.Present) {
      writer.name("adresse")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.adresse)
    }
  }
}
