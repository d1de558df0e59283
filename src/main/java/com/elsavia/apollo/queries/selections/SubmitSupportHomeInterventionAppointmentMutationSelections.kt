/*
 * Describes the result of the submitSupportHomeInterventionAppointment mutation, which takes the
 * caseId and slotId variables and returns a non-null SupportInterventionIntakeState. __root holds
 * the mutation field and nests __submitSupportHomeInterventionAppointment, which reads the state
 * through SupportInterventionIntakeStateFragmentSelections. The contact and option mutations in
 * this package select the same fragment, so their results share one shape.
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

public object SubmitSupportHomeInterventionAppointmentMutationSelections {
  /**
   * Declared before __root since object properties initialise top to bottom. __typename is
   * selected so the SupportInterventionIntakeState type condition can be matched.
   */
  private val __submitSupportHomeInterventionAppointment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionIntakeState",
      possibleTypes = listOf("SupportInterventionIntakeState")
    ).selections(SupportInterventionIntakeStateFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitSupportHomeInterventionAppointment",
      type = SupportInterventionIntakeState.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__submitSupportHomeInterventionAppointment_caseId)
          .value(CompiledVariable("caseId")).build(),
        CompiledArgument.Builder(Mutation.__submitSupportHomeInterventionAppointment_slotId)
          .value(CompiledVariable("slotId")).build()
      ))
      .selections(__submitSupportHomeInterventionAppointment)
      .build()
  )
}
