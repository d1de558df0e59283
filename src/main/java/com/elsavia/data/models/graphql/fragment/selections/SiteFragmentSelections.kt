/*
 * Defines the full field selection for a site: identity and type, dates, flags for the services it
 * offers, a required address, several sets of opening hours, media and contacts. Scalars sit
 * directly in __root, and each object or list-of-object field uses a private sub-list that first
 * requests __typename and then spreads a shared fragment from a sibling selections object. The
 * same OpeningHours and SpecialOpeningHours fragments serve the site, drive and pickup schedules,
 * so a change in OpeningHoursFragmentSelections affects all of them. Every sub-list comes before
 * __root because object properties initialize in declaration order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Address
import com.elsavia.data.models.graphql.type.Contact
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLID
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.Media
import com.elsavia.data.models.graphql.type.OpeningHours
import com.elsavia.data.models.graphql.type.SpecialOpeningHours

/**
 * The first read of __root initializes every private list and, through them, the Address,
 * OpeningHours, SpecialOpeningHours, SiteMedia and Contact fragment selection objects.
 */
public object SiteFragmentSelections {
  /**
   * Backs the non-null address field, and the Address fragment applies only when the returned
   * __typename is Address.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Address",
      possibleTypes = listOf(
        "Address"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.AddressFragmentSelections.__root
    ).build()
  )

  /**
   * Site opening hours, with the same content as the drive and pickup lists below, kept separate
   * so each field has its own sub-selection.
   */
  private val __openingHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf(
        "OpeningHours"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.OpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to each element of the nullable specialOpeningHours list.
   */
  private val __specialOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SpecialOpeningHours",
      possibleTypes = listOf(
        "SpecialOpeningHours"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.SpecialOpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * Drive opening hours reuse the OpeningHours fragment, and the field itself is nullable.
   */
  private val __driveOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf(
        "OpeningHours"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.OpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * Built like __specialOpeningHours and applied to each element of driveSpecialOpeningHours.
   */
  private val __driveSpecialOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SpecialOpeningHours",
      possibleTypes = listOf(
        "SpecialOpeningHours"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.SpecialOpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * Pickup opening hours, again read through the OpeningHours fragment.
   */
  private val __pickupOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf(
        "OpeningHours"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.OpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * The type condition is Media while the spread fields come from SiteMediaFragmentSelections, so
   * the type name and the fragment object name differ here.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Media",
      possibleTypes = listOf(
        "Media"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.SiteMediaFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to each element of the contacts list through the Contact fragment.
   */
  private val __contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Contact",
      possibleTypes = listOf(
        "Contact"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.ContactFragmentSelections.__root
    ).build()
  )

  /**
   * Nine fields are non-null: siteId, type, label, active, address, storeWithdrawal, drive,
   * clickAndCollect and pickup; all others may be null. The three list fields,
   * specialOpeningHours, driveSpecialOpeningHours and contacts, allow null both for the list and
   * for its elements. Nothing here ties a flag to its details: drive is never null, but
   * driveOpeningHours and driveComment are typed nullable whatever drive holds.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteId",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "openingDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "closingDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "active",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = CompiledNotNullType(Address.type)
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "openingHours",
      type = OpeningHours.type
    ).selections(__openingHours).build(),
    CompiledField.Builder(
      name = "specialOpeningHours",
      type = CompiledListType(SpecialOpeningHours.type)
    ).selections(__specialOpeningHours).build(),
    CompiledField.Builder(
      name = "storeWithdrawal",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "reopenDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "drive",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "driveOpeningHours",
      type = OpeningHours.type
    ).selections(__driveOpeningHours).build(),
    CompiledField.Builder(
      name = "driveSpecialOpeningHours",
      type = CompiledListType(SpecialOpeningHours.type)
    ).selections(__driveSpecialOpeningHours).build(),
    CompiledField.Builder(
      name = "driveComment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clickAndCollect",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "pickup",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "pickupOpeningHours",
      type = OpeningHours.type
    ).selections(__pickupOpeningHours).build(),
    CompiledField.Builder(
      name = "openingHoursComment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = Media.type
    ).selections(__media).build(),
    CompiledField.Builder(
      name = "contacts",
      type = CompiledListType(Contact.type)
    ).selections(__contacts).build()
  )
}
