/*
 * Describes the selection tree of a store page's extra info: many nullable leaf fields (strings,
 * booleans, LocalDate values) plus nested objects and lists, each read through its own fragment
 * selection object. Every nested field gets a private list pairing __typename with one fragment
 * spread. rootSelections, declared last, wires these lists into their fields, and __root exposes
 * the result. Kotlin initializes object properties in declaration order, so the nested lists must
 * stay above rootSelections or the root would capture nulls.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.HorairesAffluenceInfos
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.SiteCommon
import com.elsavia.data.models.graphql.type.SiteDestock
import com.elsavia.data.models.graphql.type.SiteEquipe
import com.elsavia.data.models.graphql.type.SiteImage
import com.elsavia.data.models.graphql.type.SiteOffreV2
import com.elsavia.data.models.graphql.type.SiteService
import com.elsavia.data.models.graphql.type.SiteTransport

/**
 * Each list below is built once, when the object is first accessed, and is then shared by every
 * read of __root.
 */
object SiteAdditionalInfosFragmentSelections {
  /**
   * In rootSelections, imagesMagasin is typed [SiteImage]!: the list itself is required but its
   * items may be null. Each non-null item is read through SiteImageFragmentSelections once its
   * __typename matches SiteImage.
   */
  private val imagesMagasin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteImage",
      possibleTypes = listOf("SiteImage")
    ).selections(SiteImageFragmentSelections.__root).build()
  )

  /**
   * Team entries use the same __typename-plus-spread shape, with SiteEquipe as both type condition
   * and sole possible type, so the fragment applies to every non-null item.
   */
  private val sectionEquipe: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteEquipe",
      possibleTypes = listOf("SiteEquipe")
    ).selections(SiteEquipeFragmentSelections.__root).build()
  )

  /**
   * Offers for sectionOffresV2 are read through SiteOffreV2FragmentSelections, and SiteOffreV2 is
   * the only possible type.
   */
  private val sectionOffresV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteOffreV2",
      possibleTypes = listOf("SiteOffreV2")
    ).selections(SiteOffreV2FragmentSelections.__root).build()
  )

  /**
   * sectionDestockV2 and sectionDestock hold identical selections but stay separate lists, one per
   * field, so editing one list changes only its own field.
   */
  private val sectionDestockV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteDestock",
      possibleTypes = listOf("SiteDestock")
    ).selections(SiteDestockFragmentSelections.__root).build()
  )

  /**
   * This list backs sectionDestock. Like sectionDestockV2, that field is typed [SiteDestock]!, so
   * the list must be present while single items may be null.
   */
  private val sectionDestock: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteDestock",
      possibleTypes = listOf("SiteDestock")
    ).selections(SiteDestockFragmentSelections.__root).build()
  )

  /**
   * nearbyShop, appointment and jobSection each read SiteCommon through
   * SiteCommonFragmentSelections, which gives text and url. Their root fields are nullable, so
   * null is an accepted value for each of them.
   */
  private val nearbyShop: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteCommon",
      possibleTypes = listOf("SiteCommon")
    ).selections(SiteCommonFragmentSelections.__root).build()
  )

  /**
   * horairesAffluenceInfos is a single nullable object, not a list, and its fields come from
   * HorairesAffluenceInfosFragmentSelections.
   */
  private val horairesAffluenceInfos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HorairesAffluenceInfos",
      possibleTypes = listOf("HorairesAffluenceInfos")
    ).selections(HorairesAffluenceInfosFragmentSelections.__root).build()
  )

  /**
   * Services shown on the page are read item by item through SiteServiceFragmentSelections.
   */
  private val sectionServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteService",
      possibleTypes = listOf("SiteService")
    ).selections(SiteServiceFragmentSelections.__root).build()
  )

  /**
   * Same content as nearbyShop, kept as its own list for the appointment field.
   */
  private val appointment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteCommon",
      possibleTypes = listOf("SiteCommon")
    ).selections(SiteCommonFragmentSelections.__root).build()
  )

  /**
   * Transport entries are selected as [SiteTransport]! and read through
   * SiteTransportFragmentSelections.
   */
  private val transports: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteTransport",
      possibleTypes = listOf("SiteTransport")
    ).selections(SiteTransportFragmentSelections.__root).build()
  )

  /**
   * The same SiteCommon selection again, here for jobSection, the last field in rootSelections.
   */
  private val jobSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteCommon",
      possibleTypes = listOf("SiteCommon")
    ).selections(SiteCommonFragmentSelections.__root).build()
  )

  /**
   * Fields without notNull() are nullable, so GraphQLString.type alone means String.
   * linkedCornersIds, localEventsIds and cities use GraphQLString.type.list().notNull(), which
   * means [String]!. Fields built without selections() are leaves, and the others embed the
   * private lists above.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "departement",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "active",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "imagesMagasin",
      type = SiteImage.type.list().notNull()
    ).selections(imagesMagasin).build(),
    CompiledField.Builder(
      name = "parking",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "internalRegion",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "region",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "csStrategyName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "csStrategyDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "director",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "equipeTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "descriptionEquipeMagasin",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sectionEquipe",
      type = SiteEquipe.type.list().notNull()
    ).selections(sectionEquipe).build(),
    CompiledField.Builder(
      name = "videoTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlVideo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dateDemarrageSectionVideo",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "dateFinSectionVideo",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "dateDemarrageMsgAlerte",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "dateFinMsgAlerte",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "messageAlerte",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "titleSectionOffreDateV2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sectionOffresV2",
      type = SiteOffreV2.type.list().notNull()
    ).selections(sectionOffresV2).build(),
    CompiledField.Builder(
      name = "titleDestock",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "descriptionDestock",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sectionDestockV2",
      type = SiteDestock.type.list().notNull()
    ).selections(sectionDestockV2).build(),
    CompiledField.Builder(
      name = "sectionDestock",
      type = SiteDestock.type.list().notNull()
    ).selections(sectionDestock).build(),
    CompiledField.Builder(
      name = "dateFinEventActuInfo",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "titleNearbyShop",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "nearbyShop",
      type = SiteCommon.type
    ).selections(nearbyShop).build(),
    CompiledField.Builder(
      name = "horairesAffluenceInfos",
      type = HorairesAffluenceInfos.type
    ).selections(horairesAffluenceInfos).build(),
    CompiledField.Builder(
      name = "servicesTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sectionServices",
      type = SiteService.type.list().notNull()
    ).selections(sectionServices).build(),
    CompiledField.Builder(
      name = "linkedCornersIds",
      type = GraphQLString.type.list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "localEventsIds",
      type = GraphQLString.type.list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "localPageDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "localPageTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "appointment",
      type = SiteCommon.type
    ).selections(appointment).build(),
    CompiledField.Builder(
      name = "urlAppointment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "labelBtnNumTel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "transports",
      type = SiteTransport.type.list().notNull()
    ).selections(transports).build(),
    CompiledField.Builder(
      name = "cities",
      type = GraphQLString.type.list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "steedDelivery",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "itinerarySubtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "citiesTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "jobSection",
      type = SiteCommon.type
    ).selections(jobSection).build()
  )

  /**
   * Returns the same list instance on every call, which lets other selection objects embed it the
   * way this one embeds the SiteImage and SiteCommon roots.
   */
  val __root: List<CompiledSelection>
    get() = rootSelections
}
