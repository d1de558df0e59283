/*
 * Writes FindSitesByGeoQuery's siteFilter variable as a nested JSON object whose fields come from
 * SiteFilterGraphql_InputAdapter; fromJson throws IllegalStateException, so variables are never
 * read.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindSitesByGeoQuery
import com.elsavia.catalog.models.graphql.type.adapter.SiteFilterGraphql_InputAdapter

object FindSitesByGeoQuery_VariablesAdapter : Adapter<FindSitesByGeoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSitesByGeoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FindSitesByGeoQuery,
  ) {
    writer.name("siteFilter")
    // obj() supplies the braces around SiteFilterGraphql_InputAdapter's output, giving
    // "siteFilter":{...} inside the object the caller opened. The key is always written.
    SiteFilterGraphql_InputAdapter.obj().toJson(writer, customScalarAdapters, value.siteFilter)
  }
}
