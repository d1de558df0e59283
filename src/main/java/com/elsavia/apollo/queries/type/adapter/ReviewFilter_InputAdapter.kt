/*
 * Writes the four required fields of a ReviewFilter, productId, sortType, from and to, into a
 * caller-opened input object; reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ReviewFilter

object ReviewFilter_InputAdapter : Adapter<ReviewFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewFilter = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewFilter,
  ) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("sortType")
    // sortType goes through ReviewSortType_ResponseAdapter and so is sent as its rawValue string.
    ReviewSortType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortType)
    writer.name("from")
    // from and to are written as given, and nothing here checks that from is at most to; e.g. from
    // 0 and to 10 write "from":0,"to":10.
    IntAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    IntAdapter.toJson(writer, customScalarAdapters, value.to)
  }
}
