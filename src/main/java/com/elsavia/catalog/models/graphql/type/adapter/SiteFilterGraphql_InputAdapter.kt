/*
 * Serializes a SiteFilterGraphql into GraphQL input JSON, and throws if asked to read one back.
 * All four fields are written on every call with no Optional checks, so each is always sent, in
 * the order latitude, longitude, distance, max.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.SiteFilterGraphql
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter

object SiteFilterGraphql_InputAdapter : Adapter<SiteFilterGraphql> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SiteFilterGraphql {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SiteFilterGraphql,
  ) {
    // For example, latitude 48.85, longitude 2.35, distance 10 and max 5 produce
    // "latitude":48.85,"longitude":2.35,"distance":10,"max":5.
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("distance")
    IntAdapter.toJson(writer, customScalarAdapters, value.distance)
    writer.name("max")
    IntAdapter.toJson(writer, customScalarAdapters, value.max)
  }
}
