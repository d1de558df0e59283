/*
 * Selects one required list, terminated, of insurance contracts as Apollo compiled selections.
 * Each element is read through the shared InsuranceContractFragmentSelections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InsuranceContract

object InsuranceClosedContractFragmentSelections {
  /**
   * Mirrors the contracts selection of InsuranceAppleCarePlusContractFragmentSelections:
   * __typename plus an InsuranceContract inline fragment. It is declared above __root so it is set
   * before __root is built.
   */
  private val __terminated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContract",
      possibleTypes = listOf("InsuranceContract")
    ).selections(
      selections = InsuranceContractFragmentSelections.__root
    ).build()
  )

  /**
   * With notNull on both the elements and the list, an empty list is the only way to express no
   * terminated contracts.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "terminated",
      type = InsuranceContract.type.notNull().list().notNull()
    ).selections(__terminated).build()
  )
}
