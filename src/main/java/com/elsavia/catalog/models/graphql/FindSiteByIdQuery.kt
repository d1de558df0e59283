/*
 * Describes one GraphQL query that fetches a single site by its identifier, in the form the Apollo
 * Kotlin runtime expects. The runtime reads the id, name and document from this class and writes
 * the siteId variable through the variables adapter. It then parses the JSON reply with the
 * response adapter into Data, whose findSiteById pairs a typename with a SiteFragment. rootField
 * ties that reply to the selection tree so cache-level processing follows the same fields. id()
 * must equal OPERATION_ID and name() must equal OPERATION_NAME. The document text must match the
 * selections and adapters.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindSiteByIdQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindSiteByIdQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.SiteFragment
import com.elsavia.catalog.models.graphql.selections.FindSiteByIdQuerySelections

data class FindSiteByIdQuery(
  val siteId: String
) : Query<FindSiteByIdQuery.Data> {
  /**
   * Servers that use persisted queries look up a stored document by this id, so any edit to
   * OPERATION_DOCUMENT needs a matching id on the server side.
   */
  override fun id(): String = "8a227efe9edca0d9ed4f29f804ae6a9f1c5a232266c0b65a61e7c0e0ffb93ef3"

  override fun name(): String = "findSiteById"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Only siteId is written as a variable; the runtime calls this while building the request body.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FindSiteByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the adapter so it reads a whole JSON object into Data; fields here must line up
   * with the selections in OPERATION_DOCUMENT or parsing fails.
   */
  override fun adapter(): Adapter<Data> = FindSiteByIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.catalog.models.graphql.type.Query.type
  )
      .selections(FindSiteByIdQuerySelections.root)
      .build()

  /**
   * A null findSiteById means the reply carried no site, so callers must check it before reading
   * siteFragment.
   */
  data class Data(
    val findSiteById: FindSiteById?
  ) : Query.Data

  /**
   * __typename is requested next to the fragment spread, and the response adapter builds
   * siteFragment from that same JSON object.
   */
  data class FindSiteById(
    val __typename: String,
    val siteFragment: SiteFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "8a227efe9edca0d9ed4f29f804ae6a9f1c5a232266c0b65a61e7c0e0ffb93ef3"

    const val OPERATION_NAME: String = "findSiteById"

    /**
     * The ${'$'} template yields a literal dollar sign for the GraphQL variable. Every fragment
     * reached from SiteFragment, down to OpeningPeriodFragment, is included so the server can
     * resolve each spread.
     */
    const val OPERATION_DOCUMENT: String =
        """query findSiteById(${'$'}siteId: String!) { findSiteById(siteId: ${'$'}siteId) { __typename ...SiteFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...OpeningPeriodFragment } }  fragment SiteFragment on Site { siteId type label openingDate closingDate active storeWithdrawal drive reopenDate address { outsideInformation streetAddress postalCode addressRegion addressLocality addressDepartment addressCountry location { lat lon distance } information { access parking } } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } }"""
  }
}
