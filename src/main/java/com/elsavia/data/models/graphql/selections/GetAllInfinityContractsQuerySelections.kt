/*
 * Selections for reading insurance contracts with no arguments or variables. The root field
 * getInsuranceContracts is nullable, and beneath it come __typename and the
 * InsuranceContractsFragmentSelections fields, applied through an inline fragment on
 * InsuranceContractResponse.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.InsuranceContractsFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InsuranceContractResponse

public object GetAllInfinityContractsQuerySelections {
  /**
   * The fragment applies only when __typename is InsuranceContractResponse, the sole entry in
   * possibleTypes.
   */
  private val __getInsuranceContracts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContractResponse",
      possibleTypes = listOf(
        "InsuranceContractResponse"
      )
    )
    .selections(InsuranceContractsFragmentSelections.__root)
    .build()
  )

  /**
   * No arguments are attached, so the operation needs no variables. This list must stay below the
   * private list it nests.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getInsuranceContracts",
      type = InsuranceContractResponse.type
    )
    .selections(__getInsuranceContracts)
    .build()
  )
}
