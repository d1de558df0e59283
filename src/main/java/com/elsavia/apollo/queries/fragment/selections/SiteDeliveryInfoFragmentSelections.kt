/*
 * Selects the delivery details of a purchase site: contact and collection texts, a label, the site
 * address, drive and site opening hours, and any special opening hours. Scalar fields are plain
 * CompiledFields, and each object field points at a private list that records __typename and
 * spreads the named fragment for its type. OpeningHours data comes through
 * OpeningHoursFragmentSelections.__root, and the address comes through
 * PurchaseSiteAddressFragmentSelections.__root. __root must stay below these lists because object
 * properties are initialized in declaration order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OpeningHours
import com.elsavia.apollo.queries.type.PurchaseSiteAddress
import com.elsavia.apollo.queries.type.SpecialOpeningHours

public object SiteDeliveryInfoFragmentSelections {
  /**
   * driveOpeningHours is nullable, so this list applies only when the server returns an object.
   * The spread matches only the OpeningHours typename.
   */
  private val __driveOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf("OpeningHours")
    ).selections(
      selections = OpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * siteAddress is non-null, so this list always has an object to apply to. The address fields
   * themselves come from PurchaseSiteAddressFragmentSelections.__root.
   */
  private val __siteAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseSiteAddress",
      possibleTypes = listOf("PurchaseSiteAddress")
    ).selections(
      selections = PurchaseSiteAddressFragmentSelections.__root
    ).build()
  )

  private val __siteOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf("OpeningHours")
    ).selections(
      selections = OpeningHoursFragmentSelections.__root
    ).build()
  )

  private val __siteOpeningHours1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf("OpeningHours")
    ).selections(
      selections = OpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * specialOpeningHours is typed SpecialOpeningHours.type.list() with no notNull, so both the list
   * and each entry may be null. This list applies to each non-null entry whose typename is
   * SpecialOpeningHours.
   */
  private val __specialOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SpecialOpeningHours",
      possibleTypes = listOf("SpecialOpeningHours")
    ).selections(
      selections = SpecialOpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * Required fields are label, siteAddress and siteOpeningHours. collectedBy, contactPhoneNumber,
   * driveComment, driveOpeningHours and specialOpeningHours may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collectedBy",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contactPhoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "driveComment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "driveOpeningHours",
      type = OpeningHours.type
    ).selections(
      selections = __driveOpeningHours
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "siteAddress",
      type = PurchaseSiteAddress.type.notNull()
    ).selections(
      selections = __siteAddress
    ).build(),
    CompiledField.Builder(
      name = "siteOpeningHours",
      type = OpeningHours.type.notNull()
    ).selections(
      selections = __siteOpeningHours
    ).build(),
    CompiledField.Builder(
      name = "siteOpeningHours",
      type = OpeningHours.type.notNull()
    ).selections(
      selections = __siteOpeningHours1
    ).build(),
    CompiledField.Builder(
      name = "specialOpeningHours",
      type = SpecialOpeningHours.type.list()
    ).selections(
      selections = __specialOpeningHours
    ).build()
  )
}
