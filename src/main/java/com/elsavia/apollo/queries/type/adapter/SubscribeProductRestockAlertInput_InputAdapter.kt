/*
 * Writes a SubscribeProductRestockAlertInput as the two string fields offerId and email of a
 * GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SubscribeProductRestockAlertInput

object SubscribeProductRestockAlertInput_InputAdapter : Adapter<SubscribeProductRestockAlertInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeProductRestockAlertInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscribeProductRestockAlertInput,
  ) {
    // Both fields are required, so they are written every time and in this order; only the pairs
    // are written, so the caller opens and closes the object around them.
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
