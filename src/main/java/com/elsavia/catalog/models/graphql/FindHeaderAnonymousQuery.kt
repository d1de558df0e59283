/*
 * Describes a GraphQL query that fetches a header for an optional site and keeps only the site
 * data selected through AnonymousHeaderFragment. That data covers the site's identity, flags and
 * dates, its address and location, and its regular, special and drive opening hours. Variables,
 * document, name and id go out as in any Apollo query, and the reply is parsed through adapter()
 * into Data. Inside Data, findHeader holds its __typename beside one fragment object instead of
 * repeating the fragment's fields.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindHeaderAnonymousQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindHeaderAnonymousQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment
import com.elsavia.catalog.models.graphql.selections.FindHeaderAnonymousQuerySelections

/**
 * With the default Optional.Absent, Apollo leaves siteId out of the variables entirely, while
 * Optional.Present(null) sends an explicit null; the document declares siteId as nullable String,
 * so both forms are allowed.
 */
data class FindHeaderAnonymousQuery(
  val siteId: Optional<String> = Optional.Absent
) : Query<FindHeaderAnonymousQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    FindHeaderAnonymousQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindHeaderAnonymousQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.catalog.models.graphql.type.Query.type
    ).selections(FindHeaderAnonymousQuerySelections.root).build()

  data class Data(
    val findHeader: FindHeader
  ) : Query.Data

  /**
   * __typename is selected next to the fragment spread, so the header's concrete type is kept
   * together with the fragment data.
   */
  data class FindHeader(
    val __typename: String,
    val anonymousHeaderFragment: AnonymousHeaderFragment
  )

  companion object {
    /**
     * The document defines every fragment it uses, nested as AnonymousHeaderFragment, then
     * SiteFragment, then OpeningHoursFragment and SpecialOpeningHoursFragment, then
     * OpeningDayHourFragment, then OpeningPeriodFragment. GraphQL requires each spread fragment to
     * be defined in the same request, so editing any of them means editing this string.
     */
    const val OPERATION_DOCUMENT: String =
        "query FindHeaderAnonymousQuery(${'$'}siteId: String) { findHeader(siteId: ${'$'}siteId) { __typename ...AnonymousHeaderFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...OpeningPeriodFragment } }  fragment SiteFragment on Site { siteId type label openingDate closingDate active storeWithdrawal drive reopenDate address { outsideInformation streetAddress postalCode addressRegion addressLocality addressDepartment addressCountry location { lat lon distance } information { access parking } } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } }  fragment AnonymousHeaderFragment on Header { site { __typename ...SiteFragment } }"

    /**
     * id() returns this fixed value for every instance, whatever siteId holds.
     */
    const val OPERATION_ID: String =
        "bfd7ecbf31f14a576f888caa8b147acaaa889a491ea933eef1fec8d417b32d3b"

    /**
     * This matches the operation name declared after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "FindHeaderAnonymousQuery"
  }
}
