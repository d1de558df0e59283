/*
 * Writes FetchInStoreProductByIdQuery's variables: productId always, then siteId only when the
 * caller supplied it. A request without a site omits that key.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.FetchInStoreProductByIdQuery

object FetchInStoreProductByIdQuery_VariablesAdapter : Adapter<FetchInStoreProductByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchInStoreProductByIdQuery {
    // Only serialization is supported; decoding variables throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchInStoreProductByIdQuery,
  ) {
    writer.name("productId")
    // productId is a required non-null string and is written unconditionally.
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)

    // Absent omits the key. Present must hold a non-null string, because optional() wraps the
    // non-nullable StringAdapter.
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.siteId)
    }
  }
}
