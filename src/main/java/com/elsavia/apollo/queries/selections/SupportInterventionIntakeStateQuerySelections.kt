/*
 * Describes the fields that the support intervention intake state query requests. A single
 * non-null root field takes the caseId variable, and its object selects __typename together with
 * the intake state fragment's selections. The private list is declared before __root because
 * properties of an object are initialized top to bottom and __root needs it already built.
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
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportInterventionIntakeState

public object SupportInterventionIntakeStateQuerySelections {
  /**
   * The fragment's type condition and its single possible type are both
   * SupportInterventionIntakeState, so any returned object of that type gets the fragment's
   * fields.
   */
  private val __supportInterventionIntakeState: List<CompiledSelection> = listOf(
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
   * Non-null type means the query has no usable result for this field if the server returns null
   * here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportInterventionIntakeState",
      type = SupportInterventionIntakeState.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__supportInterventionIntakeState_caseId)
        .value(CompiledVariable("caseId")).build()
    )).selections(__supportInterventionIntakeState).build()
  )
}
