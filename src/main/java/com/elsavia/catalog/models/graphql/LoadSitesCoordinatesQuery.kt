/*
 * Describes a GraphQL query with no variables that fetches every site with its id, label, type,
 * active flag, postal code, country and latitude and longitude. The companion constants feed id(),
 * document() and name(). The response adapter parses the JSON into Data, whose nested classes
 * mirror how the selection nests findAllSites, address and location. rootField() binds that
 * selection tree to the schema's Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.LoadSitesCoordinatesQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.selections.LoadSitesCoordinatesQuerySelections

/**
 * Load all sites coordinates
 */
class LoadSitesCoordinatesQuery : Query<LoadSitesCoordinatesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // This query has no variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = LoadSitesCoordinatesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.elsavia.catalog.models.graphql.type.Query.type
      ).selections(
          selections = LoadSitesCoordinatesQuerySelections.root
      ).build()

  /**
   * The list is non-null, so a result with no sites arrives as an empty list rather than null.
   */
  data class Data(
    val findAllSites: List<FindAllSite>,
  ) : Query.Data

  data class FindAllSite(
    val siteId: String,
    val label: String,
    val type: String,
    val active: Boolean,
    val address: Address,
  )

  data class Address(
    val postalCode: String,
    val addressCountry: String,
    val location: Location,
  )

  /**
   * The lat and lon values are plain Doubles taken from the JSON numbers, and nothing here checks
   * their ranges.
   */
  data class Location(
    val lat: Double,
    val lon: Double,
  )

  companion object {
    const val OPERATION_ID: String =
        "0e7307abc9b77d76e8a9748a010d7d750df59483c36beab5119cd0d588b7bf3d"

    const val OPERATION_DOCUMENT: String =
        "query loadSitesCoordinates { findAllSites { siteId label type active address { postalCode addressCountry location { lat lon } } } }"

    /**
     * Returned by name(). It equals the operation name written in OPERATION_DOCUMENT, so the two
     * must be changed together.
     */
    const val OPERATION_NAME: String = "loadSitesCoordinates"
  }
}
