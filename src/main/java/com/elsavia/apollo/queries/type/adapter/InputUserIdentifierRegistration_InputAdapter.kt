/*
 * Writes the email and phoneNumber of an InputUserIdentifierRegistration into a caller-opened
 * input object, each only when its Optional is Present; reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputUserIdentifierRegistration

object InputUserIdentifierRegistration_InputAdapter : Adapter<InputUserIdentifierRegistration> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputUserIdentifierRegistration = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUserIdentifierRegistration,
  ) {
    // Through the nullable adapter each field has three outcomes: Absent writes no key,
    // Present(null) writes null and Present("a") writes "a". With both fields Absent, nothing is
    // written at all.
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
}
