/*
 * Describes a set of insurance contracts: a required list of contracts, a nullable emptyStateUrl
 * and a required generalTermsAndConditions string. Each contract is read through
 * InsuranceContractFragmentSelections. InsuranceClosedContractFragmentSelections nests those same
 * selections for its terminated list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InsuranceContract

object InsuranceAppleCarePlusContractFragmentSelections {
  /**
   * Pairing __typename with the InsuranceContract condition lets each list element pick up the
   * shared contract fields.
   */
  private val __contracts: List<CompiledSelection> = listOf(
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
   * emptyStateUrl alone may be null; the contracts list may be empty, but neither the list nor its
   * elements may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contracts",
      type = InsuranceContract.type.notNull().list().notNull()
    ).selections(__contracts).build(),
    CompiledField.Builder(
      name = "emptyStateUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "generalTermsAndConditions",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
