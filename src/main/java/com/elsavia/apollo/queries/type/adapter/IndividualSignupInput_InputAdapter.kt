/*
 * Writes an IndividualSignupInput as JSON object members for a request. civility, firstname,
 * lastname and consents are always written, and email, phoneNumber and subscribeProgram only when
 * their Optional is Present. Keys come out in the order of the statements below. The enclosing
 * braces come from whoever calls toJson, and fromJson refuses to run because this type is only
 * sent.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.IndividualSignupInput

public object IndividualSignupInput_InputAdapter : Adapter<IndividualSignupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IndividualSignupInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IndividualSignupInput,
  ) {
    writer.name("civility")
    StringAdapter.toJson(writer, customScalarAdapters, value.civility)

    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)

    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)

    // An Absent email writes nothing and Present(null) writes "email": null. Present(value) writes
    // a nested object whose braces obj() adds around the fields that InputUserEmail_InputAdapter
    // writes.
    if(value.email is Optional.Present) {
      writer.name("email")
      InputUserEmail_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.email)

    }


    if(value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      InputUserPhoneNumber_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.phoneNumber)

    }


    // consents is required. list() writes a JSON array, obj() wraps each element in its own
    // object, and an empty list still writes "consents": [].
    writer.name("consents")
    InputUserConsent_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.consents)

    if(value.subscribeProgram is Optional.Present) {
      writer.name("subscribeProgram")
      ProgramLoyalty_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.subscribeProgram)

    }

  }
}
