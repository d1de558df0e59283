/*
 * Serializes a PromiseOutOfStoreDestinationContext, whose four fields are all optional, into
 * GraphQL request variables. Each field is written only when it is Optional.Present, so an
 * all-Absent value produces an empty object once the caller closes it. A Present(null) field is
 * still written, as an explicit JSON null.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.PromiseOutOfStoreDestinationContext

object PromiseOutOfStoreDestinationContext_InputAdapter :
    Adapter<PromiseOutOfStoreDestinationContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromiseOutOfStoreDestinationContext =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromiseOutOfStoreDestinationContext
  ) {
    if (value.specifiedLocation is Optional.Present) {
      writer.name("specifiedLocation")
      // specifiedLocation is a nested object: obj() wraps the fields from
      // PromiseLocation_InputAdapter in their own braces, and nullable() lets Present(null) write
      // a plain null instead.
      PromiseLocation_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.specifiedLocation)
    }
    if (value.currentCountryCode is Optional.Present) {
      writer.name("currentCountryCode")
      // The three string fields share NullableStringAdapter, so each writes either its string or
      // null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.currentCountryCode)
    }
    if (value.lastUsedPostalCode is Optional.Present) {
      writer.name("lastUsedPostalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.lastUsedPostalCode)
    }
    if (value.favoriteAddressPostalCode is Optional.Present) {
      writer.name("favoriteAddressPostalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.favoriteAddressPostalCode)
    }
  }
}
