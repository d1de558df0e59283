/*
 * Describes, as Apollo compiled selections, what the services fragment reads: a required skuId
 * string and a required serviceCategories list whose items are read through the AnyServiceCategory
 * fragment. The nested list is declared before rootSelections, which embeds it through
 * selections(). The __root getter hands out the finished root list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AnyServiceCategory
import com.elsavia.data.models.graphql.type.GraphQLString

object ServicesFragmentSelections {
  /**
   * __typename is selected beside the spread so each item's concrete type can be matched against
   * the three possibleTypes before the shared category fields apply.
   */
  private val serviceCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnyServiceCategory",
      possibleTypes = listOf("WarrantyServiceCategory", "InsuranceServiceCategory",
          "InstallationServiceCategory")
    ).selections(AnyServiceCategoryFragmentSelections.__root).build()
  )

  /**
   * notNull().list().notNull() reads as [AnyServiceCategory!]!, so neither the list nor any of its
   * items may be null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "skuId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "serviceCategories",
      type = AnyServiceCategory.type.notNull().list().notNull()
    ).selections(serviceCategories).build()
  )

  val __root: List<CompiledSelection>
    get() = rootSelections
}
