/*
 * Writes FetchCartItemsCountQuery's optional cartId variable, leaving the field out of the JSON
 * entirely when it is absent.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.FetchCartItemsCountQuery

object FetchCartItemsCountQuery_VariablesAdapter : Adapter<FetchCartItemsCountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCartItemsCountQuery {
    // Variables are write-only here; reading them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchCartItemsCountQuery,
  ) {
    // Absent skips the key, so the request carries no cartId. Present(null) writes cartId: null,
    // since the nullable adapter accepts null.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cartId)
    }
  }
}
