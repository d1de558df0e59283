/*
 * Describes a GraphQL query that returns the sites matching a geographic filter, in the form the
 * Apollo Kotlin runtime expects. The single SiteFilterGraphql variable is serialized by the
 * variables adapter when the request is built. The response adapter turns the reply into Data, a
 * list where each entry pairs a typename with a SiteFragment. The fragment set and the selections
 * match the single-site query in the same package, so both yield the same SiteFragment shape. id()
 * and name() repeat the companion constants and must stay equal to them.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindSitesByGeoQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindSitesByGeoQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.SiteFragment
import com.elsavia.catalog.models.graphql.selections.FindSitesByGeoQuerySelections
import com.elsavia.catalog.models.graphql.type.SiteFilterGraphql

data class FindSitesByGeoQuery(
  val siteFilter: SiteFilterGraphql
) : Query<FindSitesByGeoQuery.Data> {
  /**
   * Servers that accept persisted queries match this id to a stored copy of OPERATION_DOCUMENT, so
   * the two must be changed together.
   */
  override fun id(): String = "72d971387bfa91f529edbfa05dd2a182c9be864fde10b91443f360ad1eaeb8dc"

  override fun name(): String = "findSitesByGeo"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The whole siteFilter input object is written as one variable; its nested fields are encoded by
   * the input type's own adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FindSitesByGeoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Parses the JSON object under data into Data; the adapter reads fields in the order given by
   * the selections, so both must follow the document.
   */
  override fun adapter(): Adapter<Data> = FindSitesByGeoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.catalog.models.graphql.type.Query.type
  )
      .selections(FindSitesByGeoQuerySelections.root)
      .build()

  /**
   * The list itself is non-nullable, so an empty result arrives as an empty list rather than null.
   */
  data class Data(
    val findSitesByGeo: List<FindSitesByGeo>
  ) : Query.Data

  /**
   * Each entry keeps __typename beside the spread, and the adapter reads siteFragment from the
   * same object.
   */
  data class FindSitesByGeo(
    val __typename: String,
    val siteFragment: SiteFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "72d971387bfa91f529edbfa05dd2a182c9be864fde10b91443f360ad1eaeb8dc"

    const val OPERATION_NAME: String = "findSitesByGeo"

    /**
     * Apart from its operation line, this text repeats the fragment definitions used by
     * findSiteById, so an edit to SiteFragment must be made in both queries.
     */
    const val OPERATION_DOCUMENT: String =
        """query findSitesByGeo(${'$'}siteFilter: SiteFilterGraphql!) { findSitesByGeo(siteFilter: ${'$'}siteFilter) { __typename ...SiteFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...OpeningPeriodFragment } }  fragment SiteFragment on Site { siteId type label openingDate closingDate active storeWithdrawal drive reopenDate address { outsideInformation streetAddress postalCode addressRegion addressLocality addressDepartment addressCountry location { lat lon distance } information { access parking } } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } }"""
  }
}
