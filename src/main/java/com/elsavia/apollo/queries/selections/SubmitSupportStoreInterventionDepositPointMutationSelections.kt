/*
 * Describes, as Apollo compiled selections, the shape of the
 * submitSupportStoreInterventionDepositPoint mutation: the root field requested, the operation
 * variables that feed its arguments, and the sub-fields read back. The public __root list holds
 * that one root field, and its nested selection set is the private list declared above it. Kotlin
 * initializes object properties in textual order, so the nested list has to stay above __root or
 * it would still be null when __root is built.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportInterventionIntakeStateFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation
import com.elsavia.apollo.queries.type.SupportInterventionIntakeState

object SubmitSupportStoreInterventionDepositPointMutationSelections {
  /**
   * Requests __typename next to an inline fragment on SupportInterventionIntakeState that reuses
   * the shared fragment's selections, so the parser can check the concrete type before filling the
   * fragment's fields.
   */
  private val __submitSupportStoreInterventionDepositPoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionIntakeState", 
      possibleTypes = listOf("SupportInterventionIntakeState")
    ).selections(
      selections = SupportInterventionIntakeStateFragmentSelections.__root
    ).build()
  )

  /**
   * Binds the caseId and depositPoint arguments to variables of the same names; the result is
   * declared non-null, so a value is always expected back.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitSupportStoreInterventionDepositPoint", 
      type = SupportInterventionIntakeState.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__submitSupportStoreInterventionDepositPoint_caseId
      ).value(CompiledVariable("caseId")
      ).build(), 
      CompiledArgument.Builder(
        Mutation.__submitSupportStoreInterventionDepositPoint_depositPoint
      ).value(CompiledVariable("depositPoint")
      ).build()
    )).selections(
      selections = __submitSupportStoreInterventionDepositPoint
    ).build()
  )
}
