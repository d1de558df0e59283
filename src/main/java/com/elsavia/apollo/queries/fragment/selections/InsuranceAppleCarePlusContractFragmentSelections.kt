/*
 * Selects a contract list for one kind of insurance: its contracts, an optional empty-state URL
 * and the required general terms text. Contract fields are reused from
 * InsuranceContractFragmentSelections.__root, the same source
 * InsuranceClosedContractFragmentSelections uses, so a change there affects both.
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
 * This object defines the selections for the InsuranceAppleCarePlusContract.
 */
object InsuranceAppleCarePlusContractFragmentSelections {
   /**
    * Wrapper applied to each contract element: __typename plus an inline fragment whose only
    * possible type is InsuranceContract.
    */
   private val contractsSelections: List<CompiledSelection> = listOf(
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
    * contracts may be empty, but neither the list nor any entry may be null; emptyStateUrl is the
    * only nullable field.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "contracts",
         type = InsuranceContract.type.notNull().list().notNull()
      ).selections(
         selections = contractsSelections
      ).build(),
      CompiledField.Builder(
         name = "emptyStateUrl",
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = "generalTermsAndConditions",
         type = GraphQLString.type.notNull()
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
