/*
 * Writes an InputUserIdentifierRegistration in which email and phoneNumber are both Optional and
 * each is emitted independently. Reading the type throws IllegalStateException.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputUserIdentifierRegistration

public object InputUserIdentifierRegistration_InputAdapter : Adapter<InputUserIdentifierRegistration> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputUserIdentifierRegistration = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputUserIdentifierRegistration,
  ) {
    // Each key appears only if its Optional is Present, so Absent for both yields no keys, and
    // Present for both yields email before phoneNumber.
    if (value.email is Optional.Present) {
      writer.name("email")
      // The present() wrapper unwraps the Optional before StringAdapter writes it. Because the
      // inner adapter is non-null, a Present value here is always a string, never JSON null.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }

    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
}
