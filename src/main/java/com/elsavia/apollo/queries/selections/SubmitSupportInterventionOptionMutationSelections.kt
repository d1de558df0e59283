/*
 * Describes the result of the submitSupportInterventionOption mutation, which takes the caseId and
 * option variables and returns a non-null SupportInterventionIntakeState read through
 * __submitSupportInterventionOption and SupportInterventionIntakeStateFragmentSelections. It
 * mirrors the contact mutation, with option in place of contact.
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

public object SubmitSupportInterventionOptionMutationSelections {
  /**
   * Must stay above __root, since object properties initialise top to bottom and __root captures
   * this list. __typename is selected so the fragment's type condition can be matched.
   */
  private val __submitSupportInterventionOption: List<CompiledSelection> = listOf(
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
   * Each argument names its variable, so option is read from the operation variable called option
   * when the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitSupportInterventionOption",
      type = SupportInterventionIntakeState.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__submitSupportInterventionOption_caseId)
          .value(CompiledVariable("caseId")).build(),
        CompiledArgument.Builder(Mutation.__submitSupportInterventionOption_option)
          .value(CompiledVariable("option")).build()
      ))
      .selections(__submitSupportInterventionOption)
      .build()
  )
}
