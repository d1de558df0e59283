/*
 * Describes, for Apollo, a mutation whose single root field is deleteEstimation. It takes the
 * estimationId variable and returns a non-null Boolean scalar, so it has no sub-selections.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

public object DeleteBuyBackEstimationMutationSelections {
  /**
   * The selected schema field is named deleteEstimation. The object name does not have to match
   * it, but the field name here must match the schema.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteEstimation",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__deleteEstimation_estimationId)
          .value(CompiledVariable("estimationId"))
          .build()
      ))
      .build()
  )
}
