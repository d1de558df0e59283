/*
 * Lists the Apollo compiled selections for a service category that may be one of three concrete
 * types: warranty, insurance or installation. __root always selects __typename and then offers one
 * fragment per type, each guarded by a typeCondition whose possibleTypes holds only that same
 * name. Each guard forwards to a private list that repeats __typename and spreads the
 * corresponding category fragment's __root, so the concrete fields live in those three other
 * selection objects and are changed there, not here.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object AnyServiceCategoryFragmentSelections {
  private val __onWarrantyServiceCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WarrantyServiceCategory",
      possibleTypes = listOf(
        "WarrantyServiceCategory"
      )
    )
    .selections(
      selections = WarrantyServiceCategoryFragmentSelections.__root
    )
    .build()
  )

  private val __onInsuranceServiceCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceServiceCategory",
      possibleTypes = listOf(
        "InsuranceServiceCategory"
      )
    )
    .selections(
      selections = InsuranceServiceCategoryFragmentSelections.__root
    )
    .build()
  )

  private val __onInstallationServiceCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "InstallationServiceCategory",
      possibleTypes = listOf(
        "InstallationServiceCategory"
      )
    )
    .selections(
      selections = InstallationServiceCategoryFragmentSelections.__root
    )
    .build()
  )

  /**
   * The private lists must stay declared above __root, since object properties are initialized in
   * textual order and __root reads them while being built. For example, an object with __typename
   * InsuranceServiceCategory matches only the second fragment and the other two are skipped.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WarrantyServiceCategory",
      possibleTypes = listOf(
        "WarrantyServiceCategory"
      )
    )
    .selections(__onWarrantyServiceCategory)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceServiceCategory",
      possibleTypes = listOf(
        "InsuranceServiceCategory"
      )
    )
    .selections(__onInsuranceServiceCategory)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "InstallationServiceCategory",
      possibleTypes = listOf(
        "InstallationServiceCategory"
      )
    )
    .selections(__onInstallationServiceCategory)
    .build()
  )
}
