/*
 * Writes a SiteFilterGraphql input object as four JSON fields, always in the same order: latitude
 * and longitude as doubles, then distance and max as ints. Reading throws, because this type only
 * goes into requests and never comes back in a response.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.SiteFilterGraphql

public object SiteFilterGraphql_InputAdapter : Adapter<SiteFilterGraphql> {
  /**
   * Any attempt to parse this type from a response fails with IllegalStateException instead of
   * returning a value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SiteFilterGraphql = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SiteFilterGraphql,
  ) {
    // No beginObject or endObject is written here, so these names must land inside an object that
    // the caller has already opened.
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)

    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)

    writer.name("distance")
    // IntAdapter takes a non-null Int, so distance and max are always written as numbers and never
    // as null.
    IntAdapter.toJson(writer, customScalarAdapters, value.distance)

    writer.name("max")
    IntAdapter.toJson(writer, customScalarAdapters, value.max)
  }
}
