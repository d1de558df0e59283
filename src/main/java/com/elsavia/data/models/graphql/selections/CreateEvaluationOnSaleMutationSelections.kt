/*
 * Describes the createEvaluationOnSale mutation as an Apollo selection. The root field takes two
 * variables, inputEvaluation and saleId, and returns a non-null String. Because the result is a
 * scalar, the field has no child selections and no private nested list.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Mutation

public object CreateEvaluationOnSaleMutationSelections {
  /**
   * Both arguments are variable references, so both must appear in the operation's variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createEvaluationOnSale",
      type = GraphQLString.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__createEvaluationOnSale_inputEvaluation)
          .value(CompiledVariable("inputEvaluation"))
          .build(),
        CompiledArgument.Builder(Mutation.__createEvaluationOnSale_saleId)
          .value(CompiledVariable("saleId"))
          .build()
      ))
      .build()
  )
}
