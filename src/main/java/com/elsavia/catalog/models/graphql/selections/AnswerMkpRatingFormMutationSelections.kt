/*
 * Compiled selection for the createEvaluationOnSale mutation, which returns a bare non-null String
 * and so has no sub-selection list.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString

internal object AnswerMkpRatingFormMutationSelections {
  /**
   * Argument and variable names differ here: the schema argument inputEvaluation is fed from the
   * evaluation variable, and saleId from purchaseId.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createEvaluationOnSale",
        type = GraphQLString.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "inputEvaluation",
            value = CompiledVariable("evaluation")
        ),
        CompiledArgument(
            name = "saleId",
            value = CompiledVariable("purchaseId")
        )))
    .build())
}
