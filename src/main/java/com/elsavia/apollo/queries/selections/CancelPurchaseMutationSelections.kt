/*
 * Describes the cancelPurchase mutation for Apollo: one root field that returns a non-null Boolean
 * and takes a single argument.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object CancelPurchaseMutationSelections {
  /**
   * The schema argument is input, but the operation variable it reads is named
   * purchaseCancellationInput. Renaming either side means changing the matching name here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cancelPurchase",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__cancelPurchase_input
        ).value(CompiledVariable("purchaseCancellationInput")).build()
      )).build()
  )
}
