/*
 * Describes the fields a purchase-site fragment selects, with each field's GraphQL type and
 * nullability, as data the Apollo runtime can walk. Each nested object has its own private
 * selection list. That list pairs a __typename field with a fragment spread whose fields come from
 * another fragment's __root, and __root ties the lists together under the top-level fields. The
 * private lists are declared above __root because object properties initialize in source order, so
 * each must be set before __root reads it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.OpeningHours
import com.elsavia.data.models.graphql.type.PurchaseSiteAddress
import com.elsavia.data.models.graphql.type.SpecialOpeningHours

/**
 * Silences IDE and compiler warnings across the object and has no effect at run time.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "LocalVariableName",
  "UNUSED_PARAMETER",
  "unused",
  "DEPRECATION",
  "USELESS_CAST",
  "RemoveExplicitTypeArguments",
  "ConvertArgumentToSet",
  "RemoveRedundantQualifierName"
)
public object PurchaseSiteFragmentSelections {
  /**
   * The runtime compares the __typename it reads with possibleTypes, and applies the spread fields
   * only when the value is PurchaseSiteAddress.
   */
  private val address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "PurchaseSiteAddress",
        possibleTypes = listOf(
          "PurchaseSiteAddress"
        )
    )
    .selections(PurchaseSiteAddressFragmentSelections.__root)
    .build()
  )

  private val openingHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "OpeningHours",
        possibleTypes = listOf(
          "OpeningHours"
        )
    )
    .selections(OpeningHoursFragmentSelections.__root)
    .build()
  )

  /**
   * Holds the same content as openingHours but stays a separate list, so changing one field's
   * sub-selection leaves the other unchanged.
   */
  private val driveOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "OpeningHours",
        possibleTypes = listOf(
          "OpeningHours"
        )
    )
    .selections(OpeningHoursFragmentSelections.__root)
    .build()
  )

  /**
   * In __root this list is applied under a CompiledListType with no outer non-null wrapper. Both
   * the list and its elements can therefore be null, as in [SpecialOpeningHours].
   */
  private val driveSpecialOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "SpecialOpeningHours",
        possibleTypes = listOf(
          "SpecialOpeningHours"
        )
    )
    .selections(SpecialOpeningHoursFragmentSelections.__root)
    .build()
  )

  /**
   * Wrapping a type in CompiledNotNullType marks it required. Here id, address, label and
   * openingHours are non-null, while driveOpeningHours, driveSpecialOpeningHours, driveComment,
   * parcelRetentionDuration and reopenDate may be null. Each object-typed field gets its nested
   * selection through selections(), and scalars have none.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "address",
        type = CompiledNotNullType(PurchaseSiteAddress.type)
    )
    .selections(address)
    .build(),
    CompiledField.Builder(
        name = "label",
        type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
        name = "openingHours",
        type = CompiledNotNullType(OpeningHours.type)
    )
    .selections(openingHours)
    .build(),
    CompiledField.Builder(
        name = "driveOpeningHours",
        type = OpeningHours.type
    )
    .selections(driveOpeningHours)
    .build(),
    CompiledField.Builder(
        name = "driveSpecialOpeningHours",
        type = CompiledListType(SpecialOpeningHours.type)
    )
    .selections(driveSpecialOpeningHours)
    .build(),
    CompiledField.Builder(
        name = "driveComment",
        type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "parcelRetentionDuration",
        type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
        name = "reopenDate",
        type = LocalDate.type
    ).build()
  )
}
