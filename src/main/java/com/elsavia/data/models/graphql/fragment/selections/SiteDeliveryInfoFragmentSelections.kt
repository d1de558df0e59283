/*
 * Describes, as Apollo compiled selections, which fields of a site's delivery information are read
 * and whether each may be null, so the runtime can walk response or cache data field by field.
 * Scalar fields sit directly in __root, while each object-valued field points to a private
 * sub-list that asks for __typename and then spreads a shared fragment from a sibling selections
 * object. The private lists must exist before __root reads them, and Kotlin's top-to-bottom
 * property initialization inside the object provides this.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OpeningHours
import com.elsavia.data.models.graphql.type.PurchaseSiteAddress
import com.elsavia.data.models.graphql.type.SpecialOpeningHours

/**
 * The first access builds all lists once, and that also initializes the OpeningHours,
 * PurchaseSiteAddress and SpecialOpeningHours fragment selection objects whose __root lists are
 * referenced here.
 */
public object SiteDeliveryInfoFragmentSelections {
  /**
   * The OpeningHours fragment has one possible type, so its fields apply only when the returned
   * __typename is OpeningHours.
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
   * Same content as the drive list, but attached to siteOpeningHours, which __root declares as
   * never null.
   */
  private val __siteOpeningHours: List<CompiledSelection> = listOf(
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
   * The address fields themselves are defined in PurchaseSiteAddressFragmentSelections, so
   * changing them there changes this selection too.
   */
  private val __siteAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseSiteAddress",
      possibleTypes = listOf(
        "PurchaseSiteAddress"
      )
    ).selections(
      selections = com.elsavia.data.models.graphql.fragment.selections.PurchaseSiteAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Attached to a list field, so this selection applies to each element rather than to the list.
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
   * Nullability is carried by the type wrappers: label is CompiledNotNullType(String), so it is
   * never null; driveComment is plain String and may be null; specialOpeningHours is
   * CompiledListType with no not-null wrapper, so both the list and each element may be null.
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
    ).selections(__driveOpeningHours).build(),
    CompiledField.Builder(
      name = "label",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "siteOpeningHours",
      type = CompiledNotNullType(OpeningHours.type)
    ).selections(__siteOpeningHours).build(),
    CompiledField.Builder(
      name = "siteAddress",
      type = CompiledNotNullType(PurchaseSiteAddress.type)
    ).selections(__siteAddress).build(),
    CompiledField.Builder(
      name = "specialOpeningHours",
      type = CompiledListType(SpecialOpeningHours.type)
    ).selections(__specialOpeningHours).build()
  )
}
