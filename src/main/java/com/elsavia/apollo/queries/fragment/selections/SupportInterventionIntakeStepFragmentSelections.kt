/*
 * Selects two required scalars per intake step, a done flag and the step kind; the intake state
 * selection reuses this list for each element of its steps field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind

public object SupportInterventionIntakeStepFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDone",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = SupportInterventionIntakeStepKind.type.notNull()
    ).build()
  )
}
