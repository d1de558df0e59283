/*
 * Writes RefreshCartInfosMutation's optional cartId as a string when it is Optional.Present and
 * omits it when it is Absent; fromJson throws IllegalStateException because only serialization is
 * supported.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.RefreshCartInfosMutation

object RefreshCartInfosMutation_VariablesAdapter : Adapter<RefreshCartInfosMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshCartInfosMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefreshCartInfosMutation,
  ) {
    // Without this check, the name would be written with no value following it for an Absent
    // cartId, leaving the writer with a key and no value.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      // The Optional holds a non-null String, so a present cartId is always a quoted string. For
      // example, Present("c9") gives "cartId":"c9".
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.cartId)
    }
  }
}
