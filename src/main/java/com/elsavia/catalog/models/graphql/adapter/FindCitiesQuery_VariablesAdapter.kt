/*
 * Writes FindCitiesQuery's zipCode variable as a JSON string; fromJson throws
 * IllegalStateException, so only the outgoing direction is supported.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FindCitiesQuery

object FindCitiesQuery_VariablesAdapter : Adapter<FindCitiesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCitiesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FindCitiesQuery,
  ) {
    // zipCode is written as a string, not a number, so any leading zeros in the value are kept
    // exactly as given.
    writer.name("zipCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
  }
}
