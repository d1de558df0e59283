/*
 * Serializes an InputSendEmailDeleteAccount into GraphQL input JSON fields and refuses to read
 * one. marketingEmail is the only field written on every call. externalId, email, phoneNumber and
 * adresse are each emitted only when Optional.Present. Keys appear in the order of the checks
 * below, with marketingEmail placed between email and phoneNumber.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputSendEmailDeleteAccount

object InputSendEmailDeleteAccount_InputAdapter : Adapter<InputSendEmailDeleteAccount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputSendEmailDeleteAccount {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputSendEmailDeleteAccount,
  ) {
    // Absent leaves out the key entirely, whereas Present(null) writes "externalId": null, so the
    // request can tell the two cases apart.
    if (value.externalId is Optional.Present) {
      writer.name("externalId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.externalId as Optional.Present)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email as Optional.Present)
    }
    writer.name("marketingEmail")
    // StringAdapter takes a non-null String, so marketingEmail is never sent as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.marketingEmail)
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber as Optional.Present)
    }
    if (value.adresse is Optional.Present) {
      writer.name("adresse")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.adresse as Optional.Present)
    }
  }
}
