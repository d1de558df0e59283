/*
 * Writes the optional siteId variable of FindHeaderAnonymousQuery only when it is
 * Optional.Present, so an Absent id leaves the variables object without that key. fromJson throws
 * IllegalStateException.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.FindHeaderAnonymousQuery

object FindHeaderAnonymousQuery_VariablesAdapter : Adapter<FindHeaderAnonymousQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindHeaderAnonymousQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FindHeaderAnonymousQuery,
  ) {
    // This check keeps the name and the value together: an Absent siteId writes nothing at all,
    // and the server then treats the variable as not provided.
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      // StringAdapter.optional() unwraps Present and writes the non-null String inside it. For
      // example, Present("s1") gives "siteId":"s1".
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.siteId)
    }
  }
}
