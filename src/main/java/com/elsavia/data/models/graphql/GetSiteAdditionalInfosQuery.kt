/*
 * Defines an Apollo GraphQL query that fetches one site's additional information by its siteId.
 * Apollo calls document(), name() and id() to build the request and serializeVariables to write
 * the siteId. It then uses adapter() to turn the JSON response into Data, which wraps a single
 * GetSiteAdditionalInfos holding the __typename and the parsed SiteAdditionalInfosFragment.
 * rootField() gives the same selection tree to the normalized cache. Each instance is an immutable
 * data class, so queries with equal siteId values compare and hash as equal.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetSiteAdditionalInfosQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetSiteAdditionalInfosQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragment
import com.elsavia.data.models.graphql.selections.GetSiteAdditionalInfosQuerySelections

/**
 * siteId is sent as the non-null $siteId String variable declared in OPERATION_DOCUMENT.
 */
data class GetSiteAdditionalInfosQuery(
  val siteId: String,
) : Query<GetSiteAdditionalInfosQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing the variables is left to the variables adapter, which receives this query and the
    // caller's withDefaultValues flag unchanged.
    GetSiteAdditionalInfosQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the response's data JSON object.
   */
  override fun adapter(): Adapter<Data> = GetSiteAdditionalInfosQuery_ResponseAdapter.Data.obj()

  /**
   * The selections under the "data" root, typed as the schema's Query type, must mirror the fields
   * in OPERATION_DOCUMENT. Otherwise cache reads and writes disagree with what the server returns.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetSiteAdditionalInfosQuerySelections.__root).build()

  /**
   * getSiteAdditionalInfos is declared non-null, so every parsed Data carries exactly one site
   * result.
   */
  data class Data(
    val getSiteAdditionalInfos: GetSiteAdditionalInfos,
  ) : Query.Data

  /**
   * __typename is selected next to the fragment spread, and both are read from the same JSON
   * object. The fragment model therefore holds the flattened SiteAdditionalInfosFragment fields.
   */
  data class GetSiteAdditionalInfos(
    val __typename: String,
    val siteAdditionalInfosFragment: SiteAdditionalInfosFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "2d1e8b17acb9011c5c17ca64d5a4718726ebc967830673a821aecf6c299d1964"

    const val OPERATION_NAME: String = "GetSiteAdditionalInfos"

    /**
     * ${'$'} inserts a literal dollar sign, so $siteId reaches the server as a GraphQL variable
     * instead of a Kotlin template. Every fragment spread, directly or through nested fragments,
     * is defined in the same string because GraphQL rejects undefined fragments. The getter builds
     * the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSiteAdditionalInfos(${'$'}siteId: String!) { getSiteAdditionalInfos(siteId: ${'$'}siteId) { __typename ...SiteAdditionalInfosFragment } }  fragment SiteImageFragment on SiteImage { url alternateText }  fragment SiteEquipeFragment on SiteEquipe { image { __typename ...SiteImageFragment } name position bio }  fragment SiteOffreV2Fragment on SiteOffreV2 { photo { __typename ...SiteImageFragment } legende details url dateDeDemarrage dateDeFin }  fragment SiteDestockFragment on SiteDestock { image { __typename ...SiteImageFragment } title previousPriceString previousPercentageString currentPriceString description dateDeDemarrage dateDeFin productUrl }  fragment SiteCommonFragment on SiteCommon { text url }  fragment HorairesAffluenceInfosFragment on HorairesAffluenceInfos { titleHoraireAffluence urlHoraireDaffluenceLundi urlHoraireDaffluenceMardi urlHoraireDaffluenceMercredi urlHoraireDaffluenceJeudi urlHoraireDaffluenceVendredi urlHoraireDaffluenceSamedi urlHoraireDaffluenceDimanche }  fragment SiteServiceFragment on SiteService { description btnUrl icon { __typename ...SiteImageFragment } }  fragment SiteTransportFragment on SiteTransport { image { __typename ...SiteImageFragment } urlNavigation }  fragment SiteAdditionalInfosFragment on SiteAdditionalInfos { departement active imagesMagasin { __typename ...SiteImageFragment } parking internalRegion region csStrategyName csStrategyDescription director equipeTitle descriptionEquipeMagasin sectionEquipe { __typename ...SiteEquipeFragment } videoTitle urlVideo dateDemarrageSectionVideo dateFinSectionVideo dateDemarrageMsgAlerte dateFinMsgAlerte messageAlerte titleSectionOffreDateV2 sectionOffresV2 { __typename ...SiteOffreV2Fragment } titleDestock descriptionDestock sectionDestockV2 { __typename ...SiteDestockFragment } sectionDestock { __typename ...SiteDestockFragment } dateFinEventActuInfo titleNearbyShop nearbyShop { __typename ...SiteCommonFragment } horairesAffluenceInfos { __typename ...HorairesAffluenceInfosFragment } servicesTitle sectionServices { __typename ...SiteServiceFragment } linkedCornersIds localEventsIds localPageDescription localPageTitle appointment { __typename ...SiteCommonFragment } urlAppointment labelBtnNumTel transports { __typename ...SiteTransportFragment } cities steedDelivery itinerarySubtitle citiesTitle jobSection { __typename ...SiteCommonFragment } }"
  }
}
