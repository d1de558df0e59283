/*
 * Selects a single field, plans, a non-null list of non-null plans. Each plan's fields come from
 * MobileInsurancePlanFragmentSelections by way of an inline fragment matched against
 * MobileInsurancePlan.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MobileInsurancePlan

object MobileInsuranceServicesFragmentSelections {
  /**
   * __typename comes before the fragment so each list element's type can be checked against
   * MobileInsurancePlan.
   */
  private val __plans = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MobileInsurancePlan",
      possibleTypes = listOf("MobileInsurancePlan")
    ).selections(MobileInsurancePlanFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "plans",
        type = MobileInsurancePlan.type.notNull().list().notNull()
    )
    .selections(__plans).build()
  )
}
