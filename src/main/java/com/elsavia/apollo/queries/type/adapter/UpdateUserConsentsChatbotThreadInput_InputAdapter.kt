/*
 * Writes an UpdateUserConsentsChatbotThreadInput as a GraphQL input object with a single required
 * Boolean, userConsent; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.UpdateUserConsentsChatbotThreadInput

object UpdateUserConsentsChatbotThreadInput_InputAdapter : Adapter<UpdateUserConsentsChatbotThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserConsentsChatbotThreadInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserConsentsChatbotThreadInput,
  ) {
    // BooleanAdapter writes the non-null Boolean every time, so false is sent as userConsent:
    // false rather than being left out.
    writer.name("userConsent")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.userConsent)
  }
}
