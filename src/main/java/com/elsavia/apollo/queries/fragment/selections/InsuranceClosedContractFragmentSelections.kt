/*
 * Selects only the terminated contracts of an insurance: one required list whose elements take
 * their fields from InsuranceContractFragmentSelections.__root, the contract fields shared with
 * another contract-list selection in this package.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.InsuranceContract

/**
 * This object defines the selections for the InsuranceClosedContract.
 */
object InsuranceClosedContractFragmentSelections {
   /**
    * __typename plus an inline fragment on InsuranceContract, applied to every element of
    * terminated; declared before rootSelections, which reads it.
    */
   private val terminatedSelections: List<CompiledSelection> = listOf(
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
    * Non-null list of non-null contracts: an insurance with no terminated contracts fits as [],
    * but null does not.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "terminated",
         type = InsuranceContract.type.notNull().list().notNull()
      ).selections(
         selections = terminatedSelections
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
