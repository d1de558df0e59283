/*
 * Writes an InputUser as name/value pairs inside a JSON object for a GraphQL request. It follows
 * the same pattern as InputUserPro_InputAdapter, but has no companyId, function or company and
 * adds an optional birthdate. civility, firstname and lastname are always written; the other
 * fields are written only when Optional.Present, and the nested lists reuse the email, phone
 * number, address and consent input adapters.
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
import com.elsavia.data.models.graphql.type.InputUser
import com.elsavia.data.models.graphql.type.LocalDate

public object InputUser_InputAdapter : Adapter<InputUser> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputUser {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUser,
  ) {
    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    if (value.birthdate is Optional.Present) {
      writer.name("birthdate")
      // birthdate is a custom scalar: its adapter is looked up in customScalarAdapters by
      // LocalDate.type and handles org.threeten.bp.LocalDate, so the adapter registered there, not
      // this code, decides how the date appears on the wire.
      customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDate>(LocalDate.type).nullable().present().toJson(writer, customScalarAdapters,
          value.birthdate)
    }
    if (value.favoriteStores is Optional.Present) {
      writer.name("favoriteStores")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.favoriteStores)
    }
    if (value.emails is Optional.Present) {
      writer.name("emails")
      // For example, emails = Optional.Present(listOf(email)) writes "emails": [{"email": ...,
      // plus any present flags}], where InputUserEmail_InputAdapter writes the inner fields and
      // obj() adds the braces.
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
  }
}
