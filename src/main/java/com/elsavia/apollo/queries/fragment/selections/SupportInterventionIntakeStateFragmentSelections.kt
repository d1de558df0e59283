/*
 * Selects the intake progress: a nullable current step kind and the required list of steps, each
 * step expanded through the step selection via a fragment after __typename.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStep
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind

public object SupportInterventionIntakeStateFragmentSelections {
  /**
   * Declared before __root so it is already set when __root is built.
   */
  private val __steps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionIntakeStep",
      possibleTypes = listOf(
        "SupportInterventionIntakeStep"
      )
    ).selections(
      selections = SupportInterventionIntakeStepFragmentSelections.__root
    ).build()
  )

  /**
   * steps is [Step!]!, so the list and each element are non-null, though the list may be empty;
   * only currentStep may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentStep",
      type = SupportInterventionIntakeStepKind.type
    ).build(),
    CompiledField.Builder(
      name = "steps",
      type = SupportInterventionIntakeStep.type.notNull().list().notNull()
    ).selections(__steps).build()
  )
}
