/*
 * Describes the result of the submitSupportInterventionContact mutation, which takes the caseId
 * and contact variables and returns a non-null SupportInterventionIntakeState read through
 * __submitSupportInterventionContact. It differs from the appointment and option mutations only in
 * its field name and second argument.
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

public object SubmitSupportInterventionContactMutationSelections {
  /**
   * Declared above __root because object properties initialise in order and __root reads this
   * list. __typename is what the fragment's type condition is checked against.
   */
  private val __submitSupportInterventionContact: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionIntakeState",
      possibleTypes = listOf("SupportInterventionIntakeState")
    ).selections(SupportInterventionIntakeStateFragmentSelections.__root).build()
  )

  /**
   * caseId and contact are bound by variable name, so the operation must declare variables with
   * exactly these names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitSupportInterventionContact",
      type = SupportInterventionIntakeState.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__submitSupportInterventionContact_caseId)
          .value(CompiledVariable("caseId")).build(),
        CompiledArgument.Builder(Mutation.__submitSupportInterventionContact_contact)
          .value(CompiledVariable("contact")).build()
      ))
      .selections(__submitSupportInterventionContact)
      .build()
  )
}
