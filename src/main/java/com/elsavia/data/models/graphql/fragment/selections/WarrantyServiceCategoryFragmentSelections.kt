/*
 * Describes, as Apollo compiled selections, the fields a warranty service category fragment reads:
 * a required code string, an optional legalWarranty object and a required list of WarrantyService
 * values. Each nested object first selects __typename and then an inline fragment whose fields
 * come from the matching fragment object's __root, so each nested shape is defined in one place.
 * Kotlin initialises these private lists once, in declaration order, so rootSelections must stay
 * below the lists it reads.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LegalWarranty
import com.elsavia.data.models.graphql.type.WarrantyService

@Suppress("RedundantVisibilityModifier")
public object WarrantyServiceCategoryFragmentSelections {
  /**
   * The selections for legalWarranty. __typename is read so the inline fragment can be matched,
   * and that fragment applies only when the name is LegalWarranty.
   */
  private val legalWarrantySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LegalWarranty",
      possibleTypes = listOf("LegalWarranty")
    )
    .selections(LegalWarrantyFragmentSelections.__root)
    .build()
  )

  private val valuesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WarrantyService",
      possibleTypes = listOf("WarrantyService")
    )
    .selections(WarrantyServiceFragmentSelections.__root)
    .build()
  )

  /**
   * legalWarranty has no notNull wrapper, so null is a valid value. values is [WarrantyService!]!,
   * so both the list and each of its elements are required.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "legalWarranty",
      type = LegalWarranty.type
    )
    .selections(legalWarrantySelections)
    .build(),
    CompiledField.Builder(
      name = "values",
      type = WarrantyService.type.notNull().list().notNull()
    )
    .selections(valuesSelections)
    .build()
  )

  /**
   * Returns the same list on every read, without copying it.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
